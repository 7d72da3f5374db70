package com.evvemex.visualglow.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.ui.dialog.LoadingDialog;
import com.evvemex.visualglow.ui.dialog2.TipsDialog;

import java.lang.reflect.Field;

/**
 * Base of the older screens. onCreate sets the layout named by @InjectRes, fills each View field
 * with the view whose id is the field's name (a field marked @OnClick gets this screen as its
 * click listener), then runs initVars, setAdapter, bindListener and onCreateFinish. Clicks reach singleClick,
 * a repeated click on the same view within CLICK_INTERVAL_TIME ms excepted.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public static final long CLICK_INTERVAL_TIME = 150;

    protected BaseActivity mActivity;
    protected Context mAppContext;
    protected Handler mHandler;
    /** The screen's tip dialog, shown by showTipDialog and showConfirmTipDialog. */
    protected TipsDialog mTipDialog;
    private LoadingDialog mLoadingDialog;

    private View lastClickView;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mAppContext = getApplicationContext();
        mHandler = new Handler();
        InjectRes res = getClass().getAnnotation(InjectRes.class);
        if (res != null) {
            setContentView(res.value());
            injectViews();
        }
        ButterKnife.bind(this);
        initVars();
        setAdapter();
        bindListener();
        onCreateFinish();
    }

    private void injectViews() {
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = getResources().getIdentifier(field.getName(), "id", getPackageName());
                View view = id == 0 ? null : findViewById(id);
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(this, view);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                if (field.isAnnotationPresent(OnClick.class)) {
                    view.setOnClickListener(this);
                }
            }
        }
    }

    protected void initVars() {
        mTipDialog = new TipsDialog();
    }

    protected void setAdapter() {
    }

    protected void bindListener() {
    }

    protected void onCreateFinish() {
    }

    public void singleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (v == lastClickView && now - lastClickTime <= CLICK_INTERVAL_TIME) {
            return;
        }
        lastClickView = v;
        lastClickTime = now;
        singleClick(v);
    }

    public void showLoadingDialog(String notice) {
        closeLoadingDialog();
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.setNotice(notice);
        mLoadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissAllowingStateLoss();
        }
        mLoadingDialog = null;
    }

    /**
     * A notice with an image and one button.
     */
    public void showTipDialog(String notice, int imgRes) {
        closeTipDialog();
        mTipDialog.setConfirm(false);
        mTipDialog.setNotice(notice);
        mTipDialog.setImg(imgRes);
        mTipDialog.show(getSupportFragmentManager(), "tips");
    }

    /**
     * A question with an image, a negative and a positive button; the answer goes to callable.
     */
    public void showConfirmTipDialog(String notice, int imgRes, String negative, String positive, TipsDialog.ConfirmCallable callable) {
        closeTipDialog();
        mTipDialog.setConfirm(true);
        mTipDialog.setNotice(notice);
        mTipDialog.setImg(imgRes);
        mTipDialog.setNegativeText(negative);
        mTipDialog.setPositiveText(positive);
        mTipDialog.setConfirmCallable(callable);
        mTipDialog.show(getSupportFragmentManager(), "tips");
    }

    public void closeTipDialog() {
        if (mTipDialog != null && mTipDialog.isAdded()) {
            mTipDialog.dismissAllowingStateLoss();
        }
    }
}
