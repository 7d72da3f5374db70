// Stand-in for the QQ open SDK (Tencent open_sdk, pre-3.5), which no registry serves: sign-in and share, answering cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.AssistActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in and share. login, shareToQQ and shareToQzone open AssistActivity for a result
 * (request codes 11101, 10103, 10104); the caller hands the result to onActivityResultData or
 * handleResultData, which tell the listener. With no QQ behind the stand-in the user is taken to
 * have backed out (onCancel), unless a test set the next outcome with setNextLogin or
 * setNextShareSucceeds.
 */
public class Tencent {
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    private static JSONObject sNextLogin;
    private static boolean sNextShareSucceeds;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Asks QQ to sign the user in with the given scope; the answer comes with request code 11101. */
    public void login(Activity activity, String scope, IUiListener listener) {
        AssistActivity.open(activity, REQUEST_LOGIN);
    }

    /** Shares params (req_type, title, summary, targetUrl, image...) to a QQ chat; answer with 10103. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        AssistActivity.open(activity, REQUEST_QQ_SHARE);
    }

    /** Shares params to Qzone; answer with 10104. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        AssistActivity.open(activity, REQUEST_QZONE_SHARE);
    }

    /** Hands a result of one of this SDK's request codes to listener; false for other codes. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        handleResultData(data, listener);
        return true;
    }

    /**
     * Tells listener the answer data carries: onComplete with QQ's JSON response, or onCancel. An
     * answer is told once; data without one (or told already) is ignored.
     */
    public static void handleResultData(Intent data, IUiListener listener) {
        if (data == null || !data.hasExtra(AssistActivity.EXTRA_REQUEST)) {
            return;
        }
        String response = data.getStringExtra(AssistActivity.EXTRA_RESPONSE);
        data.removeExtra(AssistActivity.EXTRA_REQUEST);
        data.removeExtra(AssistActivity.EXTRA_RESPONSE);
        if (response == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad response", response));
        }
    }

    /** expiresIn: seconds, as in the login response. */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
        token.clear();
    }

    /**
     * Test hook: the next login is answered as QQ would for this user (openid, access_token,
     * expires_in in seconds). Pair it with UserInfo.setUserInfo for the profile.
     */
    public static void setNextLogin(String openId, String accessToken, long expiresIn) {
        try {
            sNextLogin = new JSONObject().put("ret", 0).put("openid", openId)
                    .put("access_token", accessToken).put("expires_in", String.valueOf(expiresIn));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Test hook: the next share is answered as sent. */
    public static void setNextShareSucceeds() {
        sNextShareSucceeds = true;
    }

    /** QQ's answer to a request now being made (used once), or null when the user backs out. */
    public static String takeAnswer(int requestCode) {
        String answer = null;
        if (requestCode == REQUEST_LOGIN) {
            answer = sNextLogin == null ? null : sNextLogin.toString();
            sNextLogin = null;
        } else if (sNextShareSucceeds) {
            answer = "{\"ret\":0}";
            sNextShareSucceeds = false;
        }
        return answer;
    }
}
