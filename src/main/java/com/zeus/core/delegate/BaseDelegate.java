/*
 * A base fragment. It builds its root view from getLayout, which must be a layout resource id or a
 * ready View, binds ButterKnife fields, then calls onBindView and onLoadData in that order. Clicks
 * go through onClick, which rejects repeat taps on the same view within the configured interval
 * and passes the rest to onEffectiveClick. The CLICK_INTERVAL_TIME config must be set.
 */
package com.zeus.core.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zeus.core.R;
import com.zeus.core.Zeus;
import com.zeus.core.toast.ZeusToast;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 用于其他的各个Fragment继承
 *
 */
public abstract class BaseDelegate extends SupportFragment implements View.OnClickListener {

    /**
     * 上一次被点击的View
     */
    private View lastClickView;

    /**
     * 当前的点击事件时间
     */
    private long currentClickTime = 0;

    /**
     * getLayout can be called up to three times, so it should return the same value each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (getLayout() instanceof Integer) {
            rootView = inflater.inflate((int) getLayout(), container, false);
        } else if (getLayout() instanceof View) {
            rootView = (View) getLayout();
        } else {
            // Any other type, including null, ends here.
            throw new ClassCastException("type of getLayout() must be int or View!");
        }
        // Binding happens before onBindView so that bound fields are usable there.
        ButterKnife.bind(this, rootView);//ButterKnife绑定View的生命周期
        onBindView(savedInstanceState, rootView);
        onLoadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dropping the old view means the first click after the view is recreated always passes.
        lastClickView = null;
    }

    abstract public Object getLayout();

    /**
     * 在onCreateView中绑定根View后调用
     */
    abstract public void onBindView(Bundle savedInstanceState, View view);

    abstract public void onLoadData();

    public void toast(String msg) {
        ZeusToast.show(msg);
    }

    public void toast(int msgId) {
        ZeusToast.show(getString(msgId));
    }

    @Override
    public void onClick(View v) {
        if (isCkickIntervalOk(v)) {
            onEffectiveClick(v);
        } else {
            toast(getString(R.string.zeus_tips_cant_click));
        }
        // Updated whether the click passed or not.
        lastClickView = v;
    }

    /**
     * 点击事件时间间隔已符合，在此方法处理相关事件，替换{@link #onClick(View)}
     */
    abstract public void onEffectiveClick(View v);

    /**
     * 点击事件的间隔是否符号规定时间
     *
     * @param view 当前被点击的View
     * @return 是否符合要求
     */
    private boolean isCkickIntervalOk(View view) {
        //和上次点击的View一致的话就判断点击时间是否符合规定，不一致的话直接跳过
        if (lastClickView != null && lastClickView == view) {
            // The interval is only read when the same view is tapped twice in a row.
            long clickIntervalTime = Zeus.getClickIntervalTime();

            if ((System.currentTimeMillis() - currentClickTime) > clickIntervalTime) {
                currentClickTime = System.currentTimeMillis();
                return true;
            }
            // A rejected tap does not reset the timer, so the window runs from the last accepted
            // tap. With a 500 ms interval and taps at 0, 300 and 600 ms, the 300 ms tap is
            // rejected and the 600 ms tap is accepted.
            return false;
        }

        // A tap on a different view always passes and restarts the timer.
        currentClickTime = System.currentTimeMillis();
        return true;
    }
}
