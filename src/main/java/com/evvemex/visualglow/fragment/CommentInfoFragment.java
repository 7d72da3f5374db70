/*
 * Shows a paged list of comment messages fetched by POST to "/product/StylistNews". onLoadData
 * sets up the adapter and empty view, shows the refresh spinner and requests page 1;
 * pull-to-refresh reloads page 1 and load-more asks for the page after currentPage. A response
 * with a non-null list updates currentPage, goes through bindData, and is checked against the
 * reported total page count. onFinish turns the spinner off and re-enables refresh and load-more.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.CommentInfoAdapter;
import com.evvemex.visualglow.bean.CommentMsgBean;
import com.zeus.core.utils.constant.RefreshType;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseListFragment;
import com.evvemex.visualglow.model.DataResultModel;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CommentInfoFragment extends BaseListFragment {

    private CommentInfoAdapter commentInfoAdapter;

    /**
     * Last page loaded with data. It changes only when a response carries a non-null list, so a
     * failed load-more on page 3 leaves this at 2 and the next attempt asks for 3 again.
     */
    private int currentPage;

    @Override
    public void onRefresh() {
        loadData(1);
    }


    @Override
    public void onLoadMoreRequested() {
        loadData(currentPage + 1);
    }

    @Override
    public void onLoadData() {
        commentInfoAdapter = new CommentInfoAdapter(new ArrayList<CommentMsgBean>());
        commentInfoAdapter.setHeaderAndEmpty(true);
        setAdaper(commentInfoAdapter, RefreshType.BOTH);
        commentInfoAdapter.setEmptyView(R.layout.layout_comment_info_empty);
        mSwipeRefreshLayout.setRefreshing(true);
        loadData(1);
    }


    private void loadData(final int page) {
        // The TypeToken keeps the generic type, so the response parses as DataResultModel of
        // List<CommentMsgBean>. The cast in onSuccess depends on this.
        Type type = new TypeToken<DataResultModel<List<CommentMsgBean>>>() {
        }.getType();
        final RequestParams params = new RequestParams();
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/product/StylistNews", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<List<CommentMsgBean>> resultModel = (DataResultModel<List<CommentMsgBean>>) result;
                List<CommentMsgBean> commentMsgBeen = resultModel.getData();
                if (commentMsgBeen != null) {
                    // This must run before bindData, which reads currentPage to choose between
                    // replacing the items (page 1) and appending.
                    currentPage = page;
                    bindData(commentMsgBeen);
                    checkIfHavaMoreData(currentPage, resultModel.getTotal_page(), commentInfoAdapter);
                }
            }

            @Override
            public void onFailture(Object result) {
                super.onFailture(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mSwipeRefreshLayout.setEnabled(true);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Load-more is re-enabled after each request so the list can ask for the following
                // page.
                commentInfoAdapter.setEnableLoadMore(true);
            }
        });
    }


    /**
     * Page 1 replaces the adapter's items and later pages append. A null list, or an empty later
     * page, leaves the current items as they are.
     */
    private void bindData(List<CommentMsgBean> models) {
        if (models != null) {
            if (currentPage == 1) {
                commentInfoAdapter.setNewData(models);
            } else if (models.size() > 0) {
                commentInfoAdapter.addData(models);
            }
        }
    }


    @Override
    public void onEffectiveClick(View v) {

    }
}
