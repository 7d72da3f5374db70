/*
 * Profile fields sent or received when completing user information, all stored as strings.
 */
package com.evvemex.visualglow.model;

/**
 * 完善信息实体类
 *
 */
public class CompleteInfoModel {
    public String token;
    public String sex;
    public String nickname;
    public String avatar;
    public String age;
}
