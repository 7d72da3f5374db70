/*
 * Carries one person's page data: a UserBean, focus and hot counts, an is_focus flag and two
 * lists, one of DynamicModel items and one of HairInfoModel items. Each list has its own total
 * count, total pages and current page, so the two are paged independently. Every member is a plain
 * field with a getter and a setter, and lists are stored by reference.
 */
package com.evvemex.visualglow.model;

import com.evvemex.visualglow.bean.UserBean;

import java.util.List;

public class PersonHomeModel {

    /**
     * The int counts and flags default to 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int focus_num;
    private UserBean userinfo;
    /**
     * These three describe paging of the active list only; nothing here keeps active_page within
     * active_total_page or checks them against the list size.
     */
    private int active_total_num;
    private int active_total_page;
    private int active_page;
    /**
     * These mirror the active paging fields for the hair list, and they are updated separately
     * from them.
     */
    private int hair_total_num;
    private int hair_total_page;
    private int hair_page;
    private List<DynamicModel> active;
    private List<HairInfoModel> hair;
    /**
     * is_focus is an int rather than a boolean, so its meaning depends on the values the source
     * sends.
     */
    private int is_focus;
    /**
     * Unlike the other counts, hot_num is a String, so it must be parsed before any arithmetic.
     */
    private String hot_num;

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getHot_num() {
        return hot_num;
    }

    public void setHot_num(String hot_num) {
        this.hot_num = hot_num;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<DynamicModel> getActive() {
        return active;
    }

    public void setActive(List<DynamicModel> active) {
        this.active = active;
    }

    public int getActive_total_num() {
        return active_total_num;
    }

    public void setActive_total_num(int active_total_num) {
        this.active_total_num = active_total_num;
    }

    public int getActive_total_page() {
        return active_total_page;
    }

    public void setActive_total_page(int active_total_page) {
        this.active_total_page = active_total_page;
    }

    public int getActive_page() {
        return active_page;
    }

    public void setActive_page(int active_page) {
        this.active_page = active_page;
    }

    public List<HairInfoModel> getHair() {
        return hair;
    }

    public void setHair(List<HairInfoModel> hair) {
        this.hair = hair;
    }

    public int getHair_total_num() {
        return hair_total_num;
    }

    public void setHair_total_num(int hair_total_num) {
        this.hair_total_num = hair_total_num;
    }

    public int getHair_total_page() {
        return hair_total_page;
    }

    public void setHair_total_page(int hair_total_page) {
        this.hair_total_page = hair_total_page;
    }

    public int getHair_page() {
        return hair_page;
    }

    public void setHair_page(int hair_page) {
        this.hair_page = hair_page;
    }

}
