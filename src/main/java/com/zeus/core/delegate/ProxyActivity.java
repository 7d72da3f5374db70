package com.zeus.core.delegate;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.zeus.core.R;
import com.zeus.core.utils.StatusBarUtils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Host activity of a single root delegate: the root from getRootDelegate() is loaded into the
 * fixed container layout, and the delegates do the rest.
 */
public abstract class ProxyActivity extends SupportActivity {

    /**
     * The root delegate shown in the container.
     */
    public abstract BaseDelegate getRootDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBeforeSetContentView(savedInstanceState);
        setContentView(R.layout.zeus_activity_base_delegate);
        BaseDelegate rootDelegate = getRootDelegate();
        // On recreation the restored root is already in the container; loading it again would
        // stack a duplicate.
        if (findFragment(rootDelegate.getClass()) == null) {
            loadRootFragment(R.id.zeus_container, rootDelegate);
        }
    }

    /**
     * Runs before the content view is set, e.g. for window flags.
     */
    public void onBeforeSetContentView(Bundle savedInstanceState) {

    }

    /**
     * Colours the status bar and picks dark or light status bar text.
     */
    public void setStatusBarStyle(@ColorRes int statusBarColorRes, boolean isDarkFont) {
        StatusBarUtil.setColor(this, getResources().getColor(statusBarColorRes), 0);
        if (isDarkFont) {
            StatusBarUtils.setStatusBarLightMode(this);
        } else {
            StatusBarUtils.setStatusBarDarkMode(this);
        }
    }
}
