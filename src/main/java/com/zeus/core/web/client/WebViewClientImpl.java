/*
 * Passes every URL the WebView is about to load to the Router along with the owning fragment. The
 * Router's boolean decides the outcome: true means the load counts as handled, and false lets the
 * WebView load the URL itself.
 */
package com.zeus.core.web.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zeus.core.web.WebFragment;
import com.zeus.core.web.route.Router;

public class WebViewClientImpl extends WebViewClient {
    private final WebFragment webFragment;

    public WebViewClientImpl(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String s) {
        return Router.getInstance().handleWebUrl(webFragment, s);
    }
}
