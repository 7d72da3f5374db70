/*
 * Supplies a fresh RefreshLayout, built on the attached host, as root view and keeps it in
 * mRefreshLayout for subclasses.
 */
package com.zeus.core.manager;

import com.zeus.core.ui.widget.RefreshLayout;

/**
 * Description:列表
 */
public abstract class BaseListFragment extends BaseFragment {

    protected RefreshLayout mRefreshLayout;

    @Override
    public Object getLayout() {
        mRefreshLayout = new RefreshLayout(context);
        return mRefreshLayout;
    }

}
