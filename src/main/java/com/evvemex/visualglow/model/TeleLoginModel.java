package com.evvemex.visualglow.model;

/**
 * 登陆返回数据
 */

public class TeleLoginModel {

    /**
     * data : 返回数据
     * error : 错误信息
     * hair_cnt : 发型次数
     * avatar : 头像路径
     * token : 登陆凭证
     * nickname : 昵称
     * title : 标题
     * sex : 性别
     * age : 年龄
     */

    public String data;
    /**
     * Each field is named after a key of the login response described above. Numeric values such
     * as hair_cnt and age are held as strings.
     */
    public String error;
    public String hair_cnt;
    public String avatar;
    public String token;
    public String nickname;
    public String title;
    public String sex;
    public String age;
}
