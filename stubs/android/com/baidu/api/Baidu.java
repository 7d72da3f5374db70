// Stand-in for the Baidu open SDK (com.baidu.api, Baidu-OpenAPI-SDK-Android), which no registry serves: sign-in, answering cancelled.
package com.baidu.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Baidu sign-in for an app (clientId). Without Baidu behind the stand-in, authorize ends as
 * cancelled by the user unless a test called setNextLogin.
 */
public class Baidu {
    private static String sNextToken;

    private final AccessTokenManager accessTokenManager = new AccessTokenManager();

    public Baidu(String clientId, Context context) {
    }

    /** Signs the user in; the outcome goes to listener (onComplete with access_token, expires_in). */
    public void authorize(Activity activity, boolean isForceLogin, boolean isConfirmLogin, BaiduDialog.BaiduDialogListener listener) {
        String token = sNextToken;
        sNextToken = null;
        if (token == null) {
            listener.onCancel();
            return;
        }
        accessTokenManager.setAccessToken(token);
        Bundle values = new Bundle();
        values.putString("access_token", token);
        values.putString("expires_in", "2592000");
        listener.onComplete(values);
    }

    public AccessTokenManager getAccessTokenManager() {
        return accessTokenManager;
    }

    /** Signs out: forgets the token. */
    public void clearAccessToken() {
        accessTokenManager.setAccessToken(null);
    }

    /** Test hook: the next authorize completes with this access token. */
    public static void setNextLogin(String accessToken) {
        sNextToken = accessToken;
    }
}
