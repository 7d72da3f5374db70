/*
 * Builds a ViewPager's pages from an array of title string resources: each page is a new
 * RankingFragment given its index, and both the page count and the tab titles come from that same
 * array.
 */
package com.evvemex.visualglow.adapter.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvemex.visualglow.fragment.RankingFragment;

/**
 * One RankingFragment per title. The page index goes to the fragment as "position"
 * (0 hot board, 1 week board).
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private int[] titleRes;

    public RankingPagerAdapter(Context context, FragmentManager fm, int[] titleRes) {
        super(fm);
        this.mContext = context;
        this.titleRes = titleRes;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Fragment.instantiate stores this Bundle as the fragment's arguments, so the index is
        // still there when the FragmentManager recreates the fragment.
        bundle.putInt("position", position);
        return Fragment.instantiate(mContext, RankingFragment.class.getName(), bundle);
    }

    @Override
    public int getCount() {
        return titleRes == null ? 0 : titleRes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(titleRes[position]);
    }
}
