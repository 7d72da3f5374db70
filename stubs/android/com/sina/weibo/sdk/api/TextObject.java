// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share message parts the code sets.
package com.sina.weibo.sdk.api;

/** Text of a post. */
public class TextObject extends BaseMediaObject {
    public String text;
}
