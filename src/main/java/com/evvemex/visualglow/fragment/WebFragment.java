/*
 * getInstance builds the arguments zeus's web fragment reads, filling its URL key from
 * Const.URL_KEY. The chrome client copies the page's title to the screen when none was given. A
 * host that forwards key presses gets back navigation inside the web history first.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evvemex.visualglow.manager.Const;
import com.zeus.core.web.WebFragmentImpl;
import com.zeus.core.web.chromeclient.WebChromeClientImpl;
import com.zeus.core.web.route.RouteKeys;

/**
 * 应用内网页：即zeus的WebFragmentImpl，地址取自打开网页时的参数Const.URL_KEY；返回键先让网页后退
 */
public class WebFragment extends WebFragmentImpl implements FragmentKeyDown {

    public static WebFragment getInstance(Bundle bundle) {
        // The caller's bundle is copied and left unchanged. A null bundle gives empty arguments,
        // so the URL key ends up holding null.
        Bundle args = bundle == null ? new Bundle() : new Bundle(bundle);
        if (!args.containsKey(RouteKeys.URL.name())) {
            args.putString(RouteKeys.URL.name(), args.getString(Const.URL_KEY));
        }
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 打开时没有给标题(Const.TITLE_KEY)的，用网页自己的标题作为页面标题
     */
    @Override
    public WebChromeClient initWebViewChromeClient() {
        return new WebChromeClientImpl() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The context check skips titles that arrive after the fragment has lost its
                // activity.
                if (context != null && TextUtils.isEmpty(getArguments().getString(Const.TITLE_KEY))) {
                    context.setTitle(title);
                }
            }
        };
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        // Returning false leaves the back key to the host, for example to close the screen.
        return false;
    }
}
