// Stand-in for the QQ open SDK (Tencent open_sdk, pre-3.5), which no registry serves: the profile call, unavailable by default.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user's QQ profile (nickname, figureurl_qq_2, gender...). */
public class UserInfo {
    private static final Map<String, JSONObject> sProfiles = new HashMap<>();

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * onComplete with the profile of the token's user; onError when the session is not valid or
     * the stand-in knows no profile for the user (QQ's servers are not reachable from it).
     */
    public void getUserInfo(IUiListener listener) {
        JSONObject profile = token.isSessionValid() ? sProfiles.get(token.getOpenId()) : null;
        if (profile != null) {
            listener.onComplete(profile);
        } else {
            listener.onError(new UiError(-1, "QQ user info unavailable", null));
        }
    }

    /** Test hook: the profile QQ returns for openId, e.g. {"nickname":..,"figureurl_qq_2":..,"gender":"男"}. */
    public static void setUserInfo(String openId, JSONObject profile) {
        sProfiles.put(openId, profile);
    }
}
