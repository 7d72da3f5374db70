package com.zeus.core.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.utils.ViewUtils;
import com.zeus.core.utils.constant.RefreshType;

import java.util.List;

/**
 * 说明： 下拉刷新 + 加载更多的列表: a SwipeRefreshLayout around its own RecyclerView.
 * <p>
 * bindRefreshView sets the adapter, what the user may do (RefreshType) and the OnGetDataListener.
 * The listener gets onGetData(1) from firstLoadData and from a pull, and onGetData(last bound page
 * + 1) from load-more. It answers with bindData when the page arrives and with completeRefresh when
 * the request ends, successful or not.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private OnGetDataListener mListener;
    private boolean mLoadMore;
    /** The last page given to bindData. */
    private int mPage = 1;

    public RefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mListener.onGetData(1);
            }
        });
        // no pull before bindRefreshView: nobody would answer it
        setEnabled(false);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * bindRefreshView with a vertical LinearLayoutManager.
     */
    public void bindRefreshView(BaseQuickAdapter adapter, RefreshType type, OnGetDataListener listener) {
        bindRefreshView(new LinearLayoutManager(getContext()), adapter, type, listener);
    }

    /**
     * Sets layoutManager and adapter on the RecyclerView. START allows pull-to-refresh, END
     * load-more, BOTH both, NONE neither (loads come from firstLoadData only). The adapter's header
     * stays above its empty view.
     */
    public void bindRefreshView(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter adapter,
                                RefreshType type, OnGetDataListener listener) {
        mAdapter = adapter;
        mListener = listener;
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setHeaderAndEmpty(true);
        setEnabled(type == RefreshType.START || type == RefreshType.BOTH);
        mLoadMore = type == RefreshType.END || type == RefreshType.BOTH;
        if (mLoadMore) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mListener.onGetData(mPage + 1);
                }
            }, mRecyclerView);
        }
    }

    /**
     * Shows the refresh spinner and asks the listener for page 1.
     */
    public void firstLoadData() {
        setRefreshing(true);
        mListener.onGetData(1);
    }

    /**
     * Page 1 replaces the adapter's data (null empties it), later pages are appended. Then
     * load-more goes on or ends by page and totalPage (ViewUtils.checkIfHavaMoreData).
     */
    @SuppressWarnings("unchecked")
    public void bindData(int page, int totalPage, List data) {
        mPage = page;
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        ViewUtils.checkIfHavaMoreData(page, totalPage, mAdapter);
    }

    /**
     * Ends the refresh spinner. A load-more request that got no bindData (e.g. it failed) is
     * re-armed, so the load-more row asks again when it is next bound.
     */
    public void completeRefresh() {
        setRefreshing(false);
        if (mLoadMore) {
            mAdapter.setEnableLoadMore(true);
        }
    }
}
