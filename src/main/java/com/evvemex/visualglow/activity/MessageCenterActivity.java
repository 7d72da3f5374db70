/*
 * Message center with two tabbed pages, one for system messages and one for activity messages.
 * onBindView builds an InfoPagerAdapter from the fragment classes and titles, attaches it to the
 * pager, and then links the tab indicator to that pager. The back button finishes the activity
 * through onEffectiveClick.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.InfoPagerAdapter;
import com.evvemex.visualglow.fragment.ActivityInfoFragment;
import com.evvemex.visualglow.fragment.SystemInfoFragment;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

public class MessageCenterActivity extends BaseActivity implements TabIndicator.OnTabClickListener {

    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;
    @Bind(R.id.tab_indicator)
    protected TabIndicator mTabIndicator;
    @Bind(R.id.view_pager)
    protected FixedViewPager mViewPager;
    /**
     * Fragment classes and titles are paired by index, so both arrays must keep the same length
     * and order; SystemInfoFragment goes with the first title.
     */
    private Class<Fragment>[] fragments = new Class[]{SystemInfoFragment.class,ActivityInfoFragment.class};
    private String[] titles = new String[]{"系统消息","活动消息"};

    @Override
    public Object getLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg,true);
        mTabIndicator.setIndicatorWidthAdjustContent(true);
        mTabIndicator.setOnTabClickListener(this);

        InfoPagerAdapter infoPagerAdapter = new InfoPagerAdapter(this,getSupportFragmentManager());
        infoPagerAdapter.bindData(fragments,titles);
        mViewPager.setAdapter(infoPagerAdapter);

        mIbBack.setOnClickListener(this);
        // Linked only after setAdapter, so the pager given to the indicator already holds both
        // pages.
        mTabIndicator.setupWithViewPager(mViewPager);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onTabClick(final int position) {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()){
            case R.id.ib_back:
                // Clicks on mIbBack, which registered this activity as its listener in onBindView,
                // end the screen here.
                AppUtil.finishActivity(this);
                break;
        }
    }
}
