/*
 * Flat record of a user's profile, shop, location and client fields. Most fields are strings;
 * type, is_stylist and platform are ints.
 */
package com.evvemex.visualglow.model;

public class LocalUser {
    public String token;
    public String id;
    public String avatar;
    public String nickname;
    public String age;
    public String mobile;
    public String sex;
    public String is_new_user;
    public String hair_cnt;
    public String social_id;
    public int type;
    public String title; //粉丝信息
    public int is_stylist;
    public String shop_id;
    public String shop_name;
    public String degree;
    public String city; //没用，待定
    public String country;
    public String prov;
    public int platform; //1:ios, 2:Android
    public String version;
    public String channel;
    public String region; //所在地区
}
