/*
 * Holds a WeChat profile: openid, nickname, sex and head image URL; it does not extend BaseBean.
 */
package com.evvemex.visualglow.bean;

/**
 * WeChat userinfo answer; sex 1 male, 2 female.
 */
public class WxUserBean {
    private String openid;
    private String nickname;
    /**
     * An int here, while UserBean.sex is a String.
     */
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
