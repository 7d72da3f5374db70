/*
 * Supplies a prepared WebView along with a WebViewClient and a WebChromeClient; WebFragmentImpl
 * implements it and returns itself from setInitializer.
 */
package com.zeus.core.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface IWebViewInitializer {

    /**
     * 初始化WebView
     */
    WebView initWebView(WebView webView);
    /**
     * 初始化WebViewClient
     */
    WebViewClient initWebViewClient();
    /**
     * 初始化WebViewChromeClient
     */
    WebChromeClient initWebViewChromeClient();
}
