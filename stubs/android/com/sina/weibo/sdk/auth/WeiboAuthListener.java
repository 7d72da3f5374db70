// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the sign-in callback the code implements.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/** Outcome of a sign-in (or web share). */
public interface WeiboAuthListener {
    /** values: uid, access_token, expires_in (seconds), or code for a web share. */
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
