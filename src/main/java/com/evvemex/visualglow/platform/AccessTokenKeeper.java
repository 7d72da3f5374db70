/*
 * Stores a Weibo Oauth2AccessToken's uid, token and expiry time in a private preferences file. It
 * can read them back into a new token and wipe the file.
 */
package com.evvemex.visualglow.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存、读取和清除微博授权的AccessToken
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "weibo_access_token";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token writes nothing, so any token saved earlier stays.
        if (context == null || token == null) {
            return;
        }
        // apply writes to disk in the background, while a read in the same process right after
        // already sees the new values in memory.
        prefs(context).edit()
                .putString(KEY_UID, token.getUid())
                .putString(KEY_ACCESS_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_IN, token.getExpiresTime())
                .apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        // Without a context it returns a blank token rather than null, so callers need no null
        // check.
        if (context == null) {
            return token;
        }
        SharedPreferences pref = prefs(context);
        token.setUid(pref.getString(KEY_UID, ""));
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        // When nothing was saved, the token gets empty strings and an expiry of 0.
        token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
        return token;
    }

    public static void clear(Context context) {
        if (context != null) {
            prefs(context).edit().clear().apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
