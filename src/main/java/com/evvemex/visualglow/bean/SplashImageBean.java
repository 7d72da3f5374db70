package com.evvemex.visualglow.bean;

/**
 * The splash image set; the app shows android.url.
 */
public class SplashImageBean extends BaseBean {
    private PicBean android;

    public PicBean getAndroid() {
        return android;
    }
}
