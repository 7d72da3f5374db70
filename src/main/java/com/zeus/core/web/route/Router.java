/*
 * Single shared router that decides where a URL from a page goes. Dial links go to the dialer,
 * other scheme-only links go to any app that views them, and everything else loads in the
 * fragment's WebView. The WebView target is either a full address or a page under the app's
 * assets. handleWebUrl returns true on every path.
 */
package com.zeus.core.web.route;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zeus.core.web.WebFragment;

/**
 * 网页路由：电话链接交给拨号界面，其余地址在当前WebView中打开
 */
public class Router {

    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public boolean handleWebUrl(WebFragment fragment, String url) {
        if (url.startsWith("tel:")) {
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }
        // Comes after the tel: check, so dial links never reach here; for example "mailto:a" has a
        // scheme and no "://" and goes to a viewer app, while "index.html" has no scheme and falls
        // through to loadPage.
        if (!url.contains("://") && Uri.parse(url).getScheme() != null) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // 没有可处理该链接的应用
            }
            return true;
        }
        loadPage(fragment, url);
        return true;
    }

    /**
     * http(s)等完整地址直接加载，否则作为assets中的本地页面
     */
    public void loadPage(WebFragment fragment, String url) {
        if (url.contains("://")) {
            fragment.getWebView().loadUrl(url);
        } else {
            fragment.getWebView().loadUrl("file:///android_asset/" + url);
        }
    }
}
