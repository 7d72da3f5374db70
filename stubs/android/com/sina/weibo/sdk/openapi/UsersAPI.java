// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the profile call, unavailable by default.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.HashMap;
import java.util.Map;

/** Weibo users/show. Weibo's servers are not reachable from the stand-in: it knows only the users a test gave it. */
public class UsersAPI {
    private static final Map<Long, String> sUsers = new HashMap<>();

    private final Oauth2AccessToken token;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
        this.token = token;
    }

    /** The profile JSON of user uid (see User.parse), with a valid token; else onWeiboException. */
    public void show(long uid, RequestListener listener) {
        String user = token != null && token.isSessionValid() ? sUsers.get(uid) : null;
        if (user != null) {
            listener.onComplete(user);
        } else {
            listener.onWeiboException(new WeiboException("Weibo user info unavailable"));
        }
    }

    /** Test hook: the profile Weibo returns for uid, e.g. {"idstr":"..","name":..,"gender":"m","avatar_hd":..}. */
    public static void setUser(long uid, String json) {
        sUsers.put(uid, json);
    }
}
