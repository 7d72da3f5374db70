/*
 * Holds the mobile number and sms_time, both as Strings, reachable through the public fields or
 * the matching getters and setters.
 */
package com.evvemex.visualglow.model;

public class SendVerifyCodeModel {

    public String mobile;
    public String sms_time;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSms_time() {
        return sms_time;
    }

    public void setSms_time(String sms_time) {
        this.sms_time = sms_time;
    }

}
