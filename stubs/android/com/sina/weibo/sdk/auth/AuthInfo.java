// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the app's sign-in settings.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** App key, redirect URL and scope of a Weibo sign-in (the stand-in signs in without them). */
public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
