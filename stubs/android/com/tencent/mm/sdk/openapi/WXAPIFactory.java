// Stand-in for the older WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: it hands on to the served opensdk (com.tencent.mm.opensdk), which sends nothing where WeChat is not installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Makes the IWXAPI of an app id, on opensdk's. */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return api.registerApp(id);
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                com.tencent.mm.opensdk.modelmsg.WXMediaMessage message = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(req.message.mediaObject);
                message.title = req.message.title;
                message.description = req.message.description;
                if (req.message.thumb != null) {
                    message.setThumbImage(req.message.thumb);
                }
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req sent = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                sent.transaction = req.transaction;
                sent.message = message;
                sent.scene = req.scene;
                return api.sendReq(sent);
            }
        };
    }
}
