// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share request the code sends.
package com.sina.weibo.sdk.api.share;

/** A share request; transaction matches it to its BaseResponse. */
public abstract class BaseRequest {
    public String transaction;
}
