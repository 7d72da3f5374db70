package com.evvemex.visualglow.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the home screen, one per fragment class, in the order of the array.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private Class<Fragment>[] pagers;

    public MainPagerAdapter(Context context, FragmentManager fm, Class<Fragment>[] pagers) {
        super(fm);
        this.mContext = context;
        this.pagers = pagers;
    }

    @Override
    public Fragment getItem(int position) {
        // Created by class name with no arguments, so each page needs a public no-arg constructor.
        return Fragment.instantiate(mContext, pagers[position].getName(), null);
    }

    @Override
    public int getCount() {
        return pagers == null ? 0 : pagers.length;
    }
}
