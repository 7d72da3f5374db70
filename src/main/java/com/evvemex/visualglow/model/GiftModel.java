package com.evvemex.visualglow.model;

public class GiftModel {
    public String id;
    public String title;
    public String pics;
    public String url;
    public String sort;
    public String status;
    public String hids;
    public String hnames;
    public String ctime;
    public String utime;
    public String start_time; //待定
    public String end_time;
    public String enable_time;
    /**
     * type, platform and is_push are Strings, so compare them with "2", not 2.
     */
    public String type; //0：发型，1: 用户专家试戴  2:轮播 3:网址  4:表情包；
    public String platform; //0:全部显示，  1:现阶段不显示 ， 2:微信 ，3:微博 ，4:微信朋友圈；
    public String is_push;  //是否推送。 0:不推送， 1:Ios， 2: Android, 3:均推送；
    public String repeat_cnt;  // 重复次数。
    public String content; //分享语。
    public GiftHairModel hairs;
}
