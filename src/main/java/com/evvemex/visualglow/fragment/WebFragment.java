package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.view.KeyEvent;

import com.evvemex.visualglow.manager.Const;
import com.zeus.core.web.WebFragmentImpl;
import com.zeus.core.web.route.RouteKeys;

/**
 * 应用内网页：即zeus的WebFragmentImpl，地址取自打开网页时的参数Const.URL_KEY；返回键先让网页后退
 */
public class WebFragment extends WebFragmentImpl implements FragmentKeyDown {

    public static WebFragment getInstance(Bundle bundle) {
        Bundle args = bundle == null ? new Bundle() : new Bundle(bundle);
        if (!args.containsKey(RouteKeys.URL.name())) {
            args.putString(RouteKeys.URL.name(), args.getString(Const.URL_KEY));
        }
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return false;
    }
}
