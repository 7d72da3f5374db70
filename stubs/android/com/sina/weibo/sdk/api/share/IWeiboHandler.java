// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share callback the code implements.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    /** Receives Weibo's answer to a share request. */
    interface Response {
        void onResponse(BaseResponse response);
    }
}
