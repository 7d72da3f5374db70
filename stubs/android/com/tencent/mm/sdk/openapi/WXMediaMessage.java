// Stand-in for the older WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves: the shared message.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

/** Title, description, thumbnail and the shared object (a picture or a web page). */
public class WXMediaMessage {
    public String title;
    public String description;
    public com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject mediaObject;
    Bitmap thumb;

    public void setThumbImage(Bitmap bitmap) {
        thumb = bitmap;
    }
}
