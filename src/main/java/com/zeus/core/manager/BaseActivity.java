/*
 * Abstract activity that installs a layout given as a resource id or a View, binds ButterKnife
 * fields, then runs onBindView and onLoadData in that order. In debug mode their exceptions
 * propagate; otherwise they are caught and reported to Zeus.onBug. Clicks that reach onClick are
 * filtered, so a repeat tap on the same view within Zeus.getClickIntervalTime() ms shows a hint
 * toast instead of reaching onEffectiveClick. A view gets this filtering only when this activity
 * is set as its click listener.
 */
package com.zeus.core.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.zeus.core.R;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;
import com.zeus.core.utils.StatusBarUtils;

/**
 * Description:ZeusActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate to the application context, not to the activity itself.
     */
    protected Context context;

    /**
     * Together with currentClickTime, this drives isCkickIntervalOk: it holds the last view
     * tapped, while currentClickTime holds the time of the last accepted tap.
     */
    private View lastClickView;
    private long currentClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Before 子类可以在onBindView之前做些额外的不确定性工作
        onBeforeSetContentView(savedInstanceState);

        context = getApplication();
        // getLayout() is evaluated anew for each check and cast; on the View path, the instance
        // installed is the one returned by the third call.
        if (getLayout() instanceof Integer) {
            setContentView((int) getLayout());
        } else if (getLayout() instanceof View) {
            setContentView((View) getLayout());
        } else {
            throw new ClassCastException("type of getLayout() must be int or View!");
        }

        // Binding must follow setContentView, since ButterKnife finds views in the installed
        // hierarchy.
        ButterKnife.bind(this);
        if (Zeus.isDebugModel()) {
            onBindView(savedInstanceState);
            onLoadData();
        } else {
            // On the release path, a throw from onBindView skips onLoadData and goes to Zeus.onBug
            // instead of crashing.
            try {
                onBindView(savedInstanceState);
                onLoadData();
            } catch (Exception e) {
                Zeus.onBug(this.getClass(), e);
            }
        }
    }


    /**
     * 子类可以在onBindView之前做些额外的不确定性工作
     */
    public void onBeforeSetContentView(Bundle savedInstanceState){

    }

    /**
     * Indicates to display the layout view, it can be int and view
     *
     * @return
     */
    public abstract Object getLayout();

    /**
     * View and data binding
     */
    public abstract void onBindView(Bundle savedInstanceState);

    /**
     * load the data
     */
    public abstract void onLoadData();

    /**
     * Does not perform a click processing event when double-clicked
     *
     * @param v
     */
    public abstract void onEffectiveClick(View v);

    /**
     * toast short tips with String
     *
     * @param content
     */
    public void toast(String content) {
        ZeusToast.show(content);
    }


    /**
     * toast short tips with resource id
     *
     * @param content
     */
    public void toast(int content) {
        ZeusToast.show(getString(content));
    }


    /**
     * 除了ToolBar、actionbar的状态栏着色
     */
    public void setStatusBarStyle(@ColorRes int statusBarColorRes, boolean isDarkFont) {
        // The trailing 0 is StatusBarUtil's alpha argument, so the resolved color is applied
        // without added tint.
        StatusBarUtil.setColor(this, getResources().getColor(statusBarColorRes), 0);
        //状态栏字体颜色
        if (isDarkFont) {
            StatusBarUtils.setStatusBarLightMode(this);
        } else {
            StatusBarUtils.setStatusBarDarkMode(this);
        }
    }


    @Override
    public void onClick(View v) {
        if (isCkickIntervalOk(v)) {
            if (Zeus.isDebugModel()) {
                onEffectiveClick(v);
            } else {
                try {
                    onEffectiveClick(v);
                } catch (Exception e) {
                    Zeus.onBug(this.getClass(), e);
                }
            }
        } else {
            this.toast(getString(R.string.zeus_tips_cant_click));
        }
        // Stored for rejected taps too; only accepted taps move currentClickTime, so rapid repeats
        // don't extend the blocked window.
        lastClickView = v;
    }

    /**
     * A tap is rejected only when it hits the same view as the previous tap and no more than the
     * interval has passed since the last accepted tap. For example, with a 1000 ms interval and an
     * accepted tap at t=0, a tap on the same view at t=800 is rejected (800 ≤ 1000) and the stamp
     * stays 0. A tap at t=1200 then passes, and a different view passes at any time.
     */
    private boolean isCkickIntervalOk(View v) {
        boolean flag = true;
        if (lastClickView != null) {
            if (lastClickView == v) {
                if (System.currentTimeMillis() - currentClickTime <= Zeus.getClickIntervalTime()) {
                    flag = false;
                }
            }
        }
        // 记录每次有效点击的时间
        if (flag) {
            currentClickTime = System.currentTimeMillis();
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        ButterKnife.unbind(this);
    }
}
