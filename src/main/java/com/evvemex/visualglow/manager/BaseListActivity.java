package com.evvemex.visualglow.manager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evvemex.visualglow.R;
import com.zeus.core.utils.constant.RefreshType;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.utils.ViewUtils;

/**
 * A title bar (hidden until showTitleBar) over a list that may pull to refresh and load more at its
 * end. Subclasses put their adapter in with setAdaper from onLoadData, answer onRefresh and
 * onLoadMoreRequested, and keep currentPage at the last page that loaded.
 */
public abstract class BaseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected int currentPage;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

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
