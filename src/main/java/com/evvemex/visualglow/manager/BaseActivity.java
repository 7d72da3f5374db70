package com.evvemex.visualglow.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.TitleBar;
import com.zeus.core.ui.dialog.TipDialog;

/**
 * 所有成员Activity类都继承于此
 * 必须实现:
 * getLayoutId()获取需要inflate的layoutId
 * onAfterSetContentView()实现控件的findviewById和绑定相应的点击事件
 * onEffectiveClick(View v)对控件的点击事件做出有效点击后的相应的动作
 * onLoadData()对数据进行装载
 */
public abstract class BaseActivity extends AppCompatActivity implements android.view.View.OnClickListener {

    /**
     * 点击间隔超时时间150ms
     */
    public static final long CLICK_INTERVAL_TIME = 150;

    /**
     * context
     */
    protected Context context;

    /**
     * 当前点击时间
     */
    private long currentClickTime = 0;

    /**
     * 上一次点击的view
     */
    private View lastClickView;

    /**
     * The layout's title bar (id title_bar), set by showTitleBar.
     */
    protected TitleBar titleBar;

    private TipDialog waitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the application context, not the activity. toast below uses the activity itself.
        context = getApplication();

        // 捕获异常，debug:直接抛出,其他:带有提示的toast
        if (AppUtil.isDebug(context)) {
            initActivity(savedInstanceState);
        } else {
            // In non-debug builds, any exception from initialization is caught and shown only as a
            // toast. Steps after the failing one do not run.
            try {
                initActivity(savedInstanceState);
            } catch (Exception e) {
                toast(getString(R.string.tips_error));
            }
        }
    }

    /**
     * 初始化
     * @param savedInstanceState 记录
     */
    private void initActivity(@Nullable Bundle savedInstanceState) {
        // 在setContentView之前
        onBeforeSetContentView(savedInstanceState);
        // setContentView
        setContentView(getLayoutId());
        // 初始化控件
        ButterKnife.bind(this);
        // 在setContentView之后
        onAfterSetContentView(savedInstanceState);
        // 请求加载数据
        onLoadData();
    }

    /**
     * toast
     * @param text 文本
     */
    public void toast(String text) {
        // The activity is used as the toast context.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int textRes) {
        toast(getString(textRes));
    }

    /**
     * 在setContentView之前
     * @param savedInstanceState 记录
     */
    public void onBeforeSetContentView(Bundle savedInstanceState) {

    }

    /**
     * Shows the layout's title bar (id title_bar) and returns it for its chained setters.
     */
    public TitleBar showTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        return titleBar;
    }

    /**
     * 主题模式，子类按需覆盖
     */
    public int getThemeMode() {
        return 1;
    }

    /**
     * 显示等待框
     * @param text 提示文字
     */
    public void showWaitDialog(String text) {
        hideWaitDialog();
        waitDialog = new TipDialog.Builder(this).setIconType(1).setTipWord(text).create();
        waitDialog.show();
    }

    public void showWaitDialog(int textRes) {
        showWaitDialog(getString(textRes));
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 点击是否小于相应间隔时间
     * @param view 点击的View
     * @return true:可以点击 false:不可点击
     */
    private boolean isCkickIntervalOk(View view) {
        // The interval applies only to a repeat click on the same view. A click on a different
        // view always passes.
        if (lastClickView != null && lastClickView == view) {
            // currentClickTime is set on a first click and changes again only when a repeat click
            // is accepted. For example, a repeat click 100 ms after it is rejected; one at 200 ms
            // passes and resets it.
            if (System.currentTimeMillis() - currentClickTime > CLICK_INTERVAL_TIME) {
                currentClickTime = System.currentTimeMillis();
            } else {
                return false;
            }
        } else {
            currentClickTime = System.currentTimeMillis();
        }

        return true;
    }


    /**
     * 获取需要inflate的layoutId
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 在setContentView之后
     * @param savedInstanceState 记录
     */
    public abstract void onAfterSetContentView(Bundle savedInstanceState);

    /**
     * 对控件的点击事件做出有效点击后的相应的动作
     * @param v view
     */
    public abstract void onEffectiveClick(View v);

    /**
     * 对数据进行装载
     */
    public abstract void onLoadData();

    @Override
    public void onClick(View v) {
        if (isCkickIntervalOk(v)) {
            onEffectiveClick(v);
        } else {
            toast(getString(R.string.tips_no_click));
        }

        // The view is recorded even when the click was rejected.
        lastClickView = v;
    }
}
