package com.evvemex.visualglow.bean;

/**
 * A hot hairstyle entry: its title, the user who made it and the hairstyle.
 */
public class HairStyleBean extends BaseBean {
    private String title;
    private UserBean userinfo;
    private HairInfoBean hairinfo;

    public String getTitle() {
        return title;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public HairInfoBean getHairinfo() {
        return hairinfo;
    }
}
