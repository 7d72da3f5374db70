/*
 * Public String fields for one account's token and profile values, with no accessors.
 */
package com.evvemex.visualglow.model;

public class PlatformModel {
    public String title;
    public String token;
    public String nickname;
    public String age;
    public String sex;
    public String avatar;
    public String hair_cnt;
}
