/*
 * A pager adapter for two community pages that also keeps a RadioGroup and the pager in step.
 * Checking a button moves the pager, and selecting a page checks the matching button. The order of
 * titles sets the page indices, 0 for RecommendFragment and 1 for FindFragment, and both switch
 * statements rely on that order.
 */
package com.evvemex.visualglow.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.fragment.FindFragment;
import com.evvemex.visualglow.fragment.RecommendFragment;
import com.zeus.core.ui.widget.FixedViewPager;

/**
 * 社区viewpager adapter
 */
public class CommunityPagerAdapter extends FragmentPagerAdapter implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private Context mContext;
    private Class<?>[] titles = {RecommendFragment.class, FindFragment.class};

    private FixedViewPager mFixedViewPager;
    private RadioGroup mRadioGroup;


    /**
     * The constructor wires itself in as the pager's adapter and as the group's checked listener.
     * Page-change callbacks arrive only if it is also added as the pager's page listener.
     */
    public CommunityPagerAdapter(Context context, FragmentManager fm, FixedViewPager viewPager, RadioGroup radioGroup) {
        super(fm);
        mContext = context;
        mFixedViewPager = viewPager;
        mRadioGroup = radioGroup;
        mFixedViewPager.setAdapter(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public Fragment getItem(int position) {
        // Creates the fragment from its class name with no arguments. FragmentPagerAdapter calls
        // this only for pages the FragmentManager does not already hold.
        return Fragment.instantiate(mContext, titles[position].getName(), null);
    }

    @Override
    public int getCount() {
        return titles.length;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_feature:
                mFixedViewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_find:
                mFixedViewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mRadioGroup.check(R.id.rb_feature);
                break;
            case 1:
                mRadioGroup.check(R.id.rb_find);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
