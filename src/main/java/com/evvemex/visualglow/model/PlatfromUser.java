/*
 * Public fields describing one platform user; platformType is the only int, and all the others are
 * Strings.
 */
package com.evvemex.visualglow.model;

public class PlatfromUser {
    public String id;
    public String avatar;
    public int platformType;
    public String nickname;
    public String gender;
    public String channel;
    public String age;
    public String deviceno;
}
