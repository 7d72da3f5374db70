/*
 * Plain holder for account data: a token and profile fields, all strings, including the count and
 * age.
 */
package com.evvemex.visualglow.model;

/**
 * 匿名登录
 *
 */
public class AccountModel {
    public String token;
    public String sex;
    public String nickname;
    public String hair_cnt;
    public String avatar;
    public String age;
    public String title;

}
