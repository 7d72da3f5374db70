/*
 * Order list screen: a title bar with a right-hand button, and four tabs linked to a view pager.
 * The pages come from MineOrderPagerAdapter, built from the tab titles. Nothing is loaded here.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.pager.MineOrderPagerAdapter;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

import java.util.ArrayList;
import java.util.List;

public class MineOrderActivity extends BaseActivity {

    /** 标题栏 */
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.tab_indicator)
    protected TabIndicator mTabIndicator;
    @Bind(R.id.fvp_viewpager)
    protected FixedViewPager mFvpViewpager;

    private MineOrderPagerAdapter pagerAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("我的订单").hideBottomLine().
                showRightImageBtn(R.drawable.icon_kefu_navi, MineOrderActivity.this);

        // The tab labels, in display order, are handed to the pager adapter.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待完成");
        titles.add("待评价");
        titles.add("退款/取消");

        pagerAdapter = new MineOrderPagerAdapter(this, getSupportFragmentManager(), titles);
        mFvpViewpager.setAdapter(pagerAdapter);

        mTabIndicator.setIndicatorWidthAdjustContent(true);
        // Linked after setAdapter, so the indicator is set up against a pager that already has its
        // adapter.
        mTabIndicator.setupWithViewPager(mFvpViewpager);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }
}
