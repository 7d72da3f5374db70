// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the API callback the code implements.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/** Outcome of a Weibo open-API call. */
public interface RequestListener {
    /** response: the JSON text Weibo answered. */
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
