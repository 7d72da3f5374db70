// Stand-in for the older WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: the share request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

    /** A message to share; scene 0 is a chat, 1 the Moments timeline. */
    public static class Req {
        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
