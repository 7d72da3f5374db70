// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: sign-in, answering cancelled.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Weibo sign-in. Without Weibo behind the stand-in, authorize ends as cancelled by the user unless
 * a test called setNextLogin.
 */
public class SsoHandler {
    private static Bundle sNextLogin;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Signs the user in; the outcome goes to listener. */
    public void authorize(WeiboAuthListener listener) {
        Bundle values = sNextLogin;
        sNextLogin = null;
        if (values != null) {
            listener.onComplete(values);
        } else {
            listener.onCancel();
        }
    }

    /**
     * Result of the Weibo app's sign-in screen. The stand-in never opens that screen (authorize
     * answers directly), so there is no result to hand on.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    /** Test hook: the next authorize completes for this user (expiresIn in seconds). */
    public static void setNextLogin(String uid, String accessToken, long expiresIn) {
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", accessToken);
        values.putString("expires_in", String.valueOf(expiresIn));
        sNextLogin = values;
    }
}
