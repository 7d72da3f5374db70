/*
 * Persists the signed-in user as a LitePal table row: each field becomes a column, and save,
 * update and delete come from DataSupport. The fields mirror UserBean in camelCase, with userId in
 * place of id, and leave out the work counters and the introduction. token, sex, age, address,
 * type, shopName, degree, title, isMain, shopLoginId and socialId have setters but no getters, so
 * this class writes them but cannot read them back.
 */
package com.evvemex.visualglow.db;

import org.litepal.crud.DataSupport;

/**
 * <b>类描述：</b>UserDao 登录用户<br>
 * The signed-in user, one row per token (DatabaseManager). Columns are the camelCase field names;
 * isStylist and isMain are the server's int flags.
 */
public class UserDao extends DataSupport {
    /**
     * Renaming or retyping any field changes the table schema, and LitePal picks that up only with
     * a new database version.
     */
    private String token;
    private String userId;
    private String nickname;
    private String avatar;
    private String sex;
    private String age;
    private String address;
    private String type;
    /**
     * Same int flag as UserBean.is_stylist; 2 marks a stylist.
     */
    private int isStylist;
    private String shopId;
    private String shopName;
    private String degree;
    private String title;
    private String mobile;
    private String bindMobile;
    /**
     * Same int flag as UserBean.is_main.
     */
    private int isMain;
    private String shopLoginId;
    private String cardPassword;
    private String socialId;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Holds the server's user id, which UserBean calls id.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsStylist() {
        return isStylist;
    }

    public void setIsStylist(int isStylist) {
        this.isStylist = isStylist;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setShopLoginId(String shopLoginId) {
        this.shopLoginId = shopLoginId;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }
}
