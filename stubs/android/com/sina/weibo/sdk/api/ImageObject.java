// Stand-in for the old Weibo SDK (com.sina.weibo.sdk 3.x, weiboSDKCore), which no registry serves: the share message parts the code sets.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** Image of a post: a local file (imagePath) or the image's bytes. */
public class ImageObject extends BaseMediaObject {
    public String imagePath;
    /** JPEG bytes of the image. */
    public byte[] imageData;

    public void setImageObject(Bitmap bitmap) {
        imageData = jpeg(bitmap);
    }
}
