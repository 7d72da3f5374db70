package com.evvemex.visualglow.manager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.visualglow.R;
import com.zeus.core.utils.constant.RefreshType;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.utils.ViewUtils;

/**
 * BaseListActivity as a fragment: a list that may pull to refresh and load more at its end.
 * Subclasses put their adapter in with setAdaper from onLoadData and answer onRefresh and
 * onLoadMoreRequested.
 */
public abstract class BaseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {
        onLoadData();
    }

    public abstract void onLoadData();

    /**
     * Shows adapter in the list. START lets the user pull to refresh, END load more, BOTH both.
     */
    public void setAdaper(BaseQuickAdapter adapter, RefreshType refreshType) {
        adapter.bindToRecyclerView(mRecyclerView);
        mSwipeRefreshLayout.setEnabled(refreshType == RefreshType.START || refreshType == RefreshType.BOTH);
        if (refreshType == RefreshType.END || refreshType == RefreshType.BOTH) {
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        }
    }

    /**
     * After page currentPage of totalPage: load-more ends on the last page, else it may ask again.
     */
    public void checkIfHavaMoreData(int currentPage, int totalPage, BaseQuickAdapter adapter) {
        ViewUtils.checkIfHavaMoreData(currentPage, totalPage, adapter);
    }
}
