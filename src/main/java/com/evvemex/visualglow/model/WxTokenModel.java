package com.evvemex.visualglow.model;

/**
 * Fields mirror the WeChat access-token response; expires_in is a String and must be parsed before
 * time arithmetic.
 */
public class WxTokenModel {
    /**
     * 换取 token 请求的 Url
     */
    private static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * 接口调用凭证
     */
    public String access_token;
    /**
     * access_token 接口调用凭证超时时间，单位（秒）
     */
    public String expires_in;
    /**
     * 用户刷新 access_token
     */
    public String refresh_token;
    /**
     * 授权用户唯一标识
     */
    public String openid;
    /**
     * 用户授权的作用域，使用逗号（,）分隔
     */
    public String scope;

    /**
     *
     * unionid
     */
    public String unionid;

    public String nickname;

}
