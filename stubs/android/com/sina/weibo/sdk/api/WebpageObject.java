// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share message parts the code sets.
package com.sina.weibo.sdk.api;

/** Link card of a post (actionUrl), with the text shown when the card cannot be. */
public class WebpageObject extends BaseMediaObject {
    public String defaultText;
}
