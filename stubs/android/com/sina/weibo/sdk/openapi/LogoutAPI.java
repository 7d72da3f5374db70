// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: sign-out.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/** Revokes a sign-in. */
public class LogoutAPI {
    private final Oauth2AccessToken token;

    public LogoutAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    /** Revokes the token ({"result":"true"}); the caller forgets it. A missing or expired token cannot be revoked. */
    public void logout(RequestListener listener) {
        if (token != null && token.isSessionValid()) {
            listener.onComplete("{\"result\":\"true\"}");
        } else {
            listener.onWeiboException(new WeiboException("not signed in"));
        }
    }
}
