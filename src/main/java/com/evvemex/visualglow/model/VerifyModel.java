/*
 * Carries a mobile number, an SMS code and an SMS time as public strings.
 */
package com.evvemex.visualglow.model;

/**
 *短信验证码，登陆，注册的模型 
 *
 */
public class VerifyModel {
	public String mobile;
	
	public String sms_code;
	
	public String sms_time;
}
