/*
 * Hosts a WebFragment in a frame layout beneath a title bar and routes screen-level events to it.
 * onBindView either reuses a fragment found by its class-name tag or creates one from the intent
 * extras. It then configures the title and an optional share button from the fragment's arguments,
 * and adds the fragment only when it is new. Title changes update the title bar, activity results
 * are forwarded to the fragment, and key presses go to the fragment first.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.fragment.FragmentKeyDown;
import com.evvemex.visualglow.fragment.WebFragment;
import com.evvemex.visualglow.manager.Const;
import com.evvemex.visualglow.platform.PlatformManager;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;

/**
 * 网页加载
 */
public class WebActivity extends BaseActivity {
    /**
     * 用于加载Fragment
     */
    @Bind(R.id.container_framelayout)
    protected FrameLayout mFrameLayout;
    /**
     * 加载网页的Fragment
     */
    private WebFragment webFragment;

    @Override
    public Object getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

        setStatusBarStyle(R.color.main_bg, true);

        Bundle bundle = getIntent().getExtras();

        // After recreation the fragment manager restores the earlier fragment under the same tag.
        // Reusing it keeps its page state and avoids creating a second instance.
        WebFragment restoredFragment = (WebFragment) getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName());
        webFragment = restoredFragment != null ? restoredFragment : WebFragment.getInstance(bundle);
        // 标题栏：调用方给的标题，没有时由网页的标题决定(见onTitleChanged)；可分享时右侧有分享按钮
        final Bundle args = webFragment.getArguments();
        // A missing title key yields null, leaving the title to the page.
        setTitle(args.getString(Const.TITLE_KEY));
        if (args.getBoolean(Const.SHARE_KEY)) {
            ((TitleBarWidget) findViewById(R.id.tbw_titlebar)).showRightTextBtn(R.string.btn_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares whatever title is current when the button is tapped, which may be the
                    // page-supplied title rather than the original argument.
                    PlatformManager.getInstance(WebActivity.this).shareLink(WebActivity.this, String.valueOf(getTitle()), null, args.getString(Const.SHARE_URL_KEY));
                }
            });
        }

        // Adding only when nothing was restored prevents two fragments stacking in the same
        // container.
        if (restoredFragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_framelayout, webFragment, WebFragment.class.getName()).commit();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Mirrors every activity title change, including the setTitle call above, into the custom
        // title bar. A null title is passed on as null.
        super.onTitleChanged(title, color);
        ((TitleBarWidget) findViewById(R.id.tbw_titlebar)).setTitle(title == null ? null : title.toString());
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the fragment can handle results from activities it launched, such
        // as a file chooser.
        webFragment.onActivityResult(requestCode, resultCode, data);
        Log.i("Info", "activity result");
    }

    // fragment监听android物理按键事件，优先调用退出网页事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Falls back to the default handling whenever there is no fragment or the fragment
        // declines the key.
        boolean result;
        if (webFragment != null) {
            FragmentKeyDown mFragmentKeyDown = webFragment;
            if (mFragmentKeyDown.onFragmentKeyDown(keyCode, event)) {
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
