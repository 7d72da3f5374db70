/*
 * Shows a coupon screen with three tabs: unused, used and expired. onBindView sets the title bar,
 * builds the three tab titles and three CouponFragment pages, and gives both lists to
 * CouponPagerAdapter. The tab indicator is then linked to the view pager. The counts in the titles
 * are literal text, the three fragments are built alike with no arguments, and onLoadData and
 * onEffectiveClick do nothing.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.pager.CouponPagerAdapter;
import com.evvemex.visualglow.fragment.CouponFragment;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券界面
 */
public class CouponActivity extends BaseActivity {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.tab_indicator)
    protected TabIndicator mTabIndicator;
    @Bind(R.id.fvp_viewpager)
    protected FixedViewPager mFvpViewpager;

    private CouponPagerAdapter pagerAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);

        // The right image button is given this activity as its listener.
        mTbwTitleBar.setTitle("优惠券").hideBottomLine().showRightImageBtn(R.drawable.icon_shuoming_navi, this);

        List<String> titles = new ArrayList<>();
        // Titles are matched to fragments by list position, so both lists must keep the same order
        // and length.
        titles.add("未使用 (2)");
        titles.add("已使用 (0)");
        titles.add("已过期 (0)");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CouponFragment());
        fragments.add(new CouponFragment());
        fragments.add(new CouponFragment());

        pagerAdapter = new CouponPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
        mFvpViewpager.setAdapter(pagerAdapter);
        // Called after the adapter is set, so setupWithViewPager can read the pages and titles
        // when it links the tabs to the pager.
        mTabIndicator.setIndicatorWidthAdjustContent(false);
        mTabIndicator.setupWithViewPager(mFvpViewpager);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
