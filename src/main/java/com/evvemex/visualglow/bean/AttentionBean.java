/*
 * Holds the followed user's profile as one nested UserBean.
 */
package com.evvemex.visualglow.bean;

/**
 * A followed user.
 */
public class AttentionBean extends BaseBean {
    private UserBean userinfo;

    public UserBean getUserinfo() {
        return userinfo;
    }
}
