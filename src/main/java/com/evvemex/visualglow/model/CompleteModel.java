/*
 * Same five string fields as CompleteInfoModel, declared separately.
 */
package com.evvemex.visualglow.model;

/**
 * 完善信息类
 *
 */
public class CompleteModel {
    public String token;
    public String sex;
    public String nickname;
    public String avatar;
    public String age;
}
