/*
 * Builds one WebView per fragment the first time it is asked for, using the subclass's
 * initializer, and wires in the view client, the chrome client and a JavaScript bridge named zeus.
 * The page address comes from the fragment arguments, and the view is destroyed with the fragment.
 */
package com.zeus.core.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.zeus.core.manager.BaseFragment;
import com.zeus.core.web.route.RouteKeys;

/**
 * 网页Fragment基类：WebView及其Client由子类提供的IWebViewInitializer创建，地址来自参数RouteKeys.URL
 */
public abstract class WebFragment extends BaseFragment {

    private WebView mWebView;

    /**
     * 提供WebView及其Client的初始化器
     */
    public abstract IWebViewInitializer setInitializer();

    @SuppressLint("JavascriptInterface")
    public WebView getWebView() {
        // Built only on the first call; every later call returns this same instance until
        // onDestroy clears it.
        if (mWebView == null) {
            IWebViewInitializer initializer = setInitializer();
            mWebView = initializer.initWebView(new WebView(context));
            mWebView.setWebViewClient(initializer.initWebViewClient());
            mWebView.setWebChromeClient(initializer.initWebViewChromeClient());
            mWebView.addJavascriptInterface(WebInterface.create(this), "zeus");
        }
        return mWebView;
    }

    public String getUrl() {
        // Null when the fragment has no arguments or they hold no URL key.
        return getArguments() == null ? null : getArguments().getString(RouteKeys.URL.name());
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            // Clearing the field means a later getWebView builds a fresh view instead of handing
            // back the destroyed one.
            mWebView = null;
        }
        super.onDestroy();
    }
}
