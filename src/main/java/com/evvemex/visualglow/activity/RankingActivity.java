/*
 * Shows two ranking tabs in a pager with a tab strip, titled from the hot and surge string
 * resources. onBindView builds the pager adapter from the support fragment manager and the title
 * array, attaches it, then links the indicator to the pager. The back button finishes the
 * activity.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.pager.RankingPagerAdapter;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

public class RankingActivity extends BaseActivity {

    @Bind(R.id.tab_indicator)
    protected TabIndicator mTabIndicator;

    @Bind(R.id.view_pager)
    protected FixedViewPager mViewPager;

    @Bind(R.id.ib_back)
    protected ImageButton mIbBack;

    private RankingPagerAdapter pagerAdapter;

    /**
     * Holds string resource ids, not text. The adapter is given the ids together with this
     * activity.
     */
    private int[] titleRes = {R.string.tab_ranking_hot, R.string.tab_ranking_surge};

    @Override
    public Object getLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        pagerAdapter = new RankingPagerAdapter(this, getSupportFragmentManager(), titleRes);
        mViewPager.setAdapter(pagerAdapter);
        mTabIndicator.setIndicatorWidthAdjustContent(true);
        // Called after the adapter is set, so the indicator links to a pager that already holds
        // its pages.
        mTabIndicator.setupWithViewPager(mViewPager);
        mIbBack.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // Back is the only click handled here. Any other view id falls through the switch
                // and does nothing.
                AppUtil.finishActivity(this);
                break;
        }
    }
}
