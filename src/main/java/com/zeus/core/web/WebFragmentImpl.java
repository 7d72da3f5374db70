/*
 * Provides a web fragment that serves as its own IWebViewInitializer. A caller builds it with
 * create, which stores the URL in the fragment arguments under the RouteKeys.URL name. When the
 * view is bound, a non-empty getUrl() is handed to the Router together with this fragment. The
 * WebView comes from WebViewInitializer, and the client it installs sends intercepted URL loads
 * back through the Router for this fragment.
 */
package com.zeus.core.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zeus.core.web.chromeclient.WebChromeClientImpl;
import com.zeus.core.web.client.WebViewClientImpl;
import com.zeus.core.web.route.RouteKeys;
import com.zeus.core.web.route.Router;

public class WebFragmentImpl extends WebFragment implements IWebViewInitializer{

    /**
     * The URL is stored in the arguments Bundle rather than a field, so it is kept when the
     * framework recreates the fragment from its arguments.
     */
    public static WebFragmentImpl create(String url) {
        Bundle args = new Bundle();
        args.putString(RouteKeys.URL.name(), url);
        WebFragmentImpl fragment = new WebFragmentImpl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        // The WebView object itself is returned as the layout instead of a layout resource id.
        return getWebView();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View root) {
        if (!TextUtils.isEmpty(getUrl())) {
            Router.getInstance().loadPage(this, getUrl());
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public IWebViewInitializer setInitializer() {
        return this;
    }

    @Override
    public WebView initWebView(WebView webView) {
        return new WebViewInitializer().createWebView(webView);
    }

    @Override
    public WebViewClient initWebViewClient() {
        // The client is given this fragment so that each URL it intercepts is routed on this
        // fragment's behalf.
        WebViewClientImpl webViewClient = new WebViewClientImpl(this);
        return webViewClient;
    }

    @Override
    public WebChromeClient initWebViewChromeClient() {
        return new WebChromeClientImpl();
    }
}
