// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share message parts the code sets.
package com.sina.weibo.sdk.api;

/** A post of one media object. */
public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
