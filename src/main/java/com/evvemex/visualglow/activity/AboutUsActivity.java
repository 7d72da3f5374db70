/*
 * Shows a static about screen: getLayout names the layout resource and onBindView fills it with
 * the status bar style, a title bar without its bottom line, the app name and the build's version
 * name formatted into the about_us_version string. There is no data to load and no click handling.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.BuildConfig;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;

/**
 * 关于我们：应用名和版本号。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public Object getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        TitleBarWidget titleBar = (TitleBarWidget) findViewById(R.id.tbw_titlebar);
        titleBar.setTitle(getString(R.string.about_us_title)).hideBottomLine();
        ((TextView) findViewById(R.id.tv_about_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_us_version, BuildConfig.VERSION_NAME));
    }

    /**
     * Empty because everything shown comes from resources and BuildConfig, so nothing is fetched.
     */
    @Override
    public void onLoadData() {

    }

    /**
     * No view on this screen takes clicks.
     */
    @Override
    public void onEffectiveClick(View v) {

    }
}
