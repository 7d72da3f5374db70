/*
 * Shows an order detail screen that only sets the status bar style and the title bar text. No data
 * is loaded and clicks do nothing.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    @Override
    public Object getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.hideBottomLine().setTitle("订单详情");
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View view) {

    }
}
