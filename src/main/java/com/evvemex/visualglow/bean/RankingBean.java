/*
 * Pairs a user_id with two int counts, wcnt and icnt, and a nested UserBean. user_id and the id
 * inside userinfo are set separately, so nothing here keeps them equal.
 */
package com.evvemex.visualglow.bean;

public class RankingBean extends BaseBean {
    private String user_id;
    private int wcnt;
    private int icnt;
    private UserBean userinfo;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getWcnt() {
        return wcnt;
    }

    public void setWcnt(int wcnt) {
        this.wcnt = wcnt;
    }

    public int getIcnt() {
        return icnt;
    }

    public void setIcnt(int icnt) {
        this.icnt = icnt;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

}
