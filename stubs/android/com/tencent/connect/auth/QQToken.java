// Stand-in for the QQ open SDK (Tencent open_sdk, pre-3.5), which no registry serves: the session a Tencent instance holds.
package com.tencent.connect.auth;

/** Session of an app (appId): signed-in user (openid) and access token with its expiry. */
public class QQToken {
    private String openId;
    private String accessToken;
    private long expireTime;

    public QQToken(String appId) {
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn: seconds from now, as QQ sends it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        } catch (NumberFormatException e) {
            expireTime = 0;
        }
    }

    /** A user, a token, and the token not expired. */
    public boolean isSessionValid() {
        return openId != null && !openId.isEmpty() && accessToken != null && !accessToken.isEmpty()
                && System.currentTimeMillis() < expireTime;
    }

    /** Forgets the user and the token. */
    public void clear() {
        openId = null;
        accessToken = null;
        expireTime = 0;
    }
}
