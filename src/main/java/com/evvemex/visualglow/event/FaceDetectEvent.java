/*
 * Carries the outcome of a face detection as a result code, a success flag, a bitmap and a picture
 * path, all set once in the constructor.
 */
package com.evvemex.visualglow.event;

import android.graphics.Bitmap;

public class FaceDetectEvent {
    /**
     * The code and the success flag are stored side by side; neither is derived from the other, so
     * callers must keep them consistent.
     */
    private int detectCode;
    private boolean isSuccess;
    private Bitmap bitmap;
    private String picPath;

    public FaceDetectEvent(int detectCode, boolean isSuccess, Bitmap bitmap, String picPath) {
        this.detectCode = detectCode;
        this.isSuccess = isSuccess;
        this.bitmap = bitmap;
        this.picPath = picPath;
    }

    /**
     * The picture the detection ran on.
     */
    public String getPicPath() {
        return picPath;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDetectCode() {
        return detectCode;
    }
}
