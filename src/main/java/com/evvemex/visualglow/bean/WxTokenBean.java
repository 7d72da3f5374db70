/*
 * Holds the token and openid from the WeChat OAuth step; it does not extend BaseBean.
 */
package com.evvemex.visualglow.bean;

/**
 * WeChat OAuth access_token answer.
 */
public class WxTokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
