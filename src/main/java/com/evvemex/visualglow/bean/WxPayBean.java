/*
 * Holds a pay request prepared by the server; every value is a string, the timestamp included, and
 * there are no setters.
 */
package com.evvemex.visualglow.bean;

/**
 * The WeChat pay request the server signed; copied into a PayReq.
 */
public class WxPayBean extends BaseBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String pkg;
    private String noncestr;
    private String timestamp;
    /**
     * Computed over the other values, so pass each one on exactly as received.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPkg() {
        return pkg;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
