/*
 * Shows a pull-to-refresh list filled by FindAdapter; the layout comes from getLayoutId and the
 * list field from the generated view binder.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.FindAdapter;
import com.evvemex.visualglow.manager.BaseFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 发现
 */

public class FindFragment extends BaseFragment {
    @Bind(R.id.refrsh_listview)
    protected PullToRefreshListView mRefreshListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void loadData() {
        // mRefreshListView must already be bound when this runs, or the call throws
        // NullPointerException.
        mRefreshListView.setAdapter(new FindAdapter(getContext()));
    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
