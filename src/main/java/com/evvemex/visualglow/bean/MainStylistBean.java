/*
 * Holds one stylist row as received: identity, four counters, the follow flag and a preview of
 * works. Only the follow count and the follow flag have setters, so a caller can change the follow
 * state in place while every other value stays as it came.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * A stylist in the stylist list, with counters and the first works (prod_list).
 */
public class MainStylistBean extends BaseBean {
    private String id;
    private String avatar;
    private String nickname;
    private int focus_num;
    private int praise_num;
    private int wear_num;
    private int claim_num;
    private int is_focus;
    /**
     * Kept apart from prod_list_num; nothing here ties that count to this list's size.
     */
    private List<HairInfoBean> prod_list;
    private int prod_list_num;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getWear_num() {
        return wear_num;
    }

    public int getClaim_num() {
        return claim_num;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public List<HairInfoBean> getProd_list() {
        return prod_list;
    }

    public int getProd_list_num() {
        return prod_list_num;
    }
}
