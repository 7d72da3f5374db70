package com.evvemex.visualglow.adapter.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvemex.visualglow.fragment.MineOrderFragment;

import java.util.List;

/**
 * One MineOrderFragment per tab. The tab index is the order status passed as "type":
 * 0 all, 1 to complete, 2 to appraise, 3 refunded / cancelled (see MineOrderFragment).
 */
public class MineOrderPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<String> titles;

    public MineOrderPagerAdapter(Context context, FragmentManager fm, List<String> titles) {
        super(fm);
        this.mContext = context;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        return Fragment.instantiate(mContext, MineOrderFragment.class.getName(), bundle);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
