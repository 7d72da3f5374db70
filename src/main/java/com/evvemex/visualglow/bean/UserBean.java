/*
 * Holds one user with a login token, contact numbers, profile text, stylist and shop membership, a
 * card password and work counts. Only nickname and avatar have setters, so a profile edit can
 * update those two in place. UserDao keeps a camelCase copy of most of these fields.
 */
package com.evvemex.visualglow.bean;

/**
 * A user as the server sends it (login, userinfo and every embedded userinfo). sex is "1" male /
 * "2" female; is_stylist 2 marks a stylist.
 */
public class UserBean extends BaseBean {
    private String id;
    private String token;
    private String mobile;
    private String bind_mobile;
    private String nickname;
    private String avatar;
    /**
     * sex and age are strings here, while WxUserBean.sex is an int, so copying a value between
     * them needs a conversion.
     */
    private String sex;
    private String age;
    private String title;
    private int hair_cnt;
    private String type;
    private String social_id;
    private String address;
    /**
     * Compare with 2 rather than with non-zero; by the rule above, other values do not mark a
     * stylist.
     */
    private int is_stylist;
    private String shop_id;
    private String shop_name;
    private String degree;
    /**
     * An int flag, matched in UserDao by isMain.
     */
    private int is_main;
    private String shop_login_id;
    private String cardPassword;
    private String introduce;
    private int prod_num;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBind_mobile() {
        return bind_mobile;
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

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getTitle() {
        return title;
    }

    public int getHair_cnt() {
        return hair_cnt;
    }

    public String getType() {
        return type;
    }

    public String getSocial_id() {
        return social_id;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_stylist() {
        return is_stylist;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getDegree() {
        return degree;
    }

    public int getIs_main() {
        return is_main;
    }

    public String getShop_login_id() {
        return shop_login_id;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getProd_num() {
        return prod_num;
    }
}
