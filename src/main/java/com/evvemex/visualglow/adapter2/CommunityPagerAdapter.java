/*
 * Feeds a FragmentPagerAdapter from two parallel arrays: fragment classes and string resource ids
 * for tab titles. The page count comes from pagers alone, so titleRes must hold at least as many
 * entries.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CommunityPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private Class<Fragment>[] pagers;
    private int [] titleRes;
    public CommunityPagerAdapter(Context context,FragmentManager fm,Class<Fragment>[] pagers,int[] titleRes) {
        super(fm);
        this.mContext = context;
        this.pagers = pagers;
        this.titleRes = titleRes;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is created by class name with no arguments bundle.
        return Fragment.instantiate(mContext,pagers[position].getName(),null);
    }

    @Override
    public int getCount() {
        // A null class array gives zero pages.
        return pagers == null ? 0: pagers.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Resolves the title resource at the same index as the fragment class.
        return mContext.getString(titleRes[position]);
    }
}
