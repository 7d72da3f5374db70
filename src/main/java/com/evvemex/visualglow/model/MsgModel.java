/*
 * Groups the parts of one message response: a list of banners, three lists of message details and
 * a count of new notices. Each list is stored and returned by reference, and any part never set
 * stays null.
 */
package com.evvemex.visualglow.model;

import java.util.ArrayList;

public class MsgModel {

    /**
     * Kept as a String, so callers must parse it before doing arithmetic or comparisons.
     */
    private String new_notice_cnt;

    private ArrayList<MsgBannerModel> banner;

    private ArrayList<MsgDetailsModel> activity;

    private ArrayList<MsgDetailsModel> notice;

    private ArrayList<MsgDetailsModel> suggest;

    public void setBanner(ArrayList<MsgBannerModel> banner) {
        this.banner = banner;
    }

    public void setSuggest(ArrayList<MsgDetailsModel> suggest) {
        this.suggest = suggest;
    }

    public void setActivity(ArrayList<MsgDetailsModel> activity) {
        this.activity = activity;
    }

    public void setNotice(ArrayList<MsgDetailsModel> notice) {
        this.notice = notice;
    }

    public void setNew_notice_cnt(String new_notice_cnt) {
        this.new_notice_cnt = new_notice_cnt;
    }

    public ArrayList<MsgBannerModel> getBanner() {
        return banner;
    }

    public ArrayList<MsgDetailsModel> getSuggest() {
        return suggest;
    }

    public ArrayList<MsgDetailsModel> getActivity() {
        return activity;
    }

    public ArrayList<MsgDetailsModel> getNotice() {
        return notice;
    }

    public String getNew_notice_cnt() {
        return new_notice_cnt;
    }
}
