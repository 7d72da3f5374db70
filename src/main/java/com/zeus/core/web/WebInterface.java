/*
 * Wraps a WebFragment in an object whose event method is exposed to page JavaScript through the
 * JavascriptInterface annotation; instances are created only through create.
 */
package com.zeus.core.web;

import android.webkit.JavascriptInterface;

public class WebInterface {
    private final WebFragment WEB_FRAGMENT;

    private WebInterface(WebFragment webFragment) {
        WEB_FRAGMENT = webFragment;
    }

    public static WebInterface create(WebFragment zeusWebFragment) {
        return new WebInterface(zeusWebFragment);
    }

    /**
     * 与网页进行交互
     */
    @JavascriptInterface
    public String event(String string) {

        return null;
    }


}
