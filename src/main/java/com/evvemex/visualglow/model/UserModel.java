/*
 * Holds a user's account, profile and location fields, all as strings from the server. Nickname,
 * avatar, sex and age have setters, so an edited profile can be kept in the same object; the other
 * fields are read-only. Location comes as a code and a display-name pair for each of country,
 * province, city and region.
 */
package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * A user of the older API (/product/profile and the user blocks of posts and works). Serializable,
 * so screens pass it in their extras as "user_model".
 */
public class UserModel implements Serializable {
    private String id;
    /**
     * The token comes with the user record; nothing here stores or refreshes it.
     */
    private String token;
    private String nickname;
    private String avatar;
    private String sex;
    /**
     * Age is a string, so callers parse it before doing any arithmetic with it.
     */
    private String age;
    private String address;
    /**
     * bind_mobile and phone are separate fields, and which one a screen shows is up to that
     * screen.
     */
    private String bind_mobile;
    private String phone;
    private String shop_id;
    private String shop_name;
    /**
     * Each place has a code field and a matching _name field for display.
     */
    private String country;
    private String country_name;
    private String prov;
    private String prov_name;
    private String city;
    private String city_name;
    private String region;
    private String region_name;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * "1" male, "2" female.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getProv() {
        return prov;
    }

    public String getProv_name() {
        return prov_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getRegion() {
        return region;
    }

    public String getRegion_name() {
        return region_name;
    }
}
