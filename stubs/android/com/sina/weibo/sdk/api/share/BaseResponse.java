// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share answer the code reads.
package com.sina.weibo.sdk.api.share;

/** Weibo's answer to a share request. errCode: 0 sent, 1 cancelled, 2 failed. */
public class BaseResponse {
    /** getType() of a share answer. */
    public static final int TYPE_SHARE = 1;

    public int errCode;
    public String errMsg;
    public String transaction;

    public int getType() {
        return TYPE_SHARE;
    }
}
