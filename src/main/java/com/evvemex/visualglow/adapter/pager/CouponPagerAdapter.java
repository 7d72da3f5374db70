/*
 * Backs a tabbed ViewPager with fragments the caller builds. getItem returns the fragment at a
 * position and getPageTitle the title at the same index, so the two lists must line up and titles
 * needs at least as many entries as fragments.
 */
package com.evvemex.visualglow.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The coupon tabs: fragments and titles pair by index.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public CouponPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // the same instance is returned each time.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no tabs, so getItem and getPageTitle are never called.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
