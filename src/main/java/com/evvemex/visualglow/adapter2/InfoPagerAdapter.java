/*
 * Builds pager fragments from an array of fragment classes with a matching title array. bindData
 * must be called before the pager asks for pages; until then getCount reports 0. getItem creates a
 * fresh fragment by class name with no arguments. titles is read at the same index, so it needs at
 * least as many entries as pagers.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class InfoPagerAdapter extends FragmentPagerAdapter {

    private Class<Fragment>[] pagers;
    private String[] titles;
    private Context mContext;

    public InfoPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public void bindData(Class<Fragment>[] pagers, String[] titles) {
        this.pagers = pagers;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(mContext, pagers[position].getName(), null);
    }

    @Override
    public int getCount() {
        return pagers == null ? 0 : pagers.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
