/*
 * Public-field holder for a WeChat user profile: openid, nickname, numeric sex code, avatar
 * address and unionid, as returned by the userinfo endpoint.
 */
package com.evvemex.visualglow.model;

public class WxUserModel {
    /**
     * 获取用户信息请求的 Url
     */
    private static final String USERINFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * 授权用户唯一标识
     */
    public String openid;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 0表示未知，1男，2女
     */
    public int sex;

    /**
     * 用户头像
     */
    public String headimgurl;

    /**
     *
     * unionid
     */
    public String unionid;

}
