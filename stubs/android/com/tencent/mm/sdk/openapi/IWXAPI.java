// Stand-in for the older WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: the API object the share code calls.
package com.tencent.mm.sdk.openapi;

/** WeChat as the share code sees it; WXAPIFactory hands the calls on to the served opensdk. */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
