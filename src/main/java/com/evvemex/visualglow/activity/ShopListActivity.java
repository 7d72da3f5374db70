/*
 * Shows a paged list of recommended shops fetched from "/product/RecShop", with a title-bar search
 * button that opens ShopSearchActivity. onLoadData loads page 1, and each load-more request asks
 * for currentPage + 1. currentPage only advances after a page arrives with non-null data, so a
 * failed page is requested again on the next attempt.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.ShopListAdapter;
import com.evvemex.visualglow.bean.ShopBean;
import com.zeus.core.utils.constant.RefreshType;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseListActivity;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.List;

public class ShopListActivity extends BaseListActivity {

    private ShopListAdapter shopListAdapter;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
        int requestPage = currentPage + 1;
        loadData(requestPage);
    }

    @Override
    public void onLoadData() {
        showTitleBar().setTitle(getString(R.string.title_shop_list)).showBottomLine().showSearchBtn(ShopListActivity.this);
        shopListAdapter = new ShopListAdapter();
        setAdaper(shopListAdapter, RefreshType.END);
        final int requestPage = 1;
        loadData(requestPage);
    }

    private void loadData(final int page) {
        Type type = new TypeToken<DataResultModel<List<ShopBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpClient.getCurrent().postData(ShopListActivity.this, "/product/RecShop", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<List<ShopBean>> resultModel = (DataResultModel<List<ShopBean>>) result;
                List<ShopBean> shopBeen = resultModel.getData();
                if (shopBeen != null) {
                    // Must be set before bindData, which uses currentPage to choose between
                    // replacing the list (page 1) and appending; for example, page 3 loaded after
                    // page 2 is appended.
                    currentPage = page;

                    bindData(shopBeen);

                    // Hands the new page and the server's total page count to the base class,
                    // which decides whether more pages can be requested.
                    checkIfHavaMoreData(currentPage, resultModel.getTotal_page(), shopListAdapter);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so load-more is enabled again either way.
                shopListAdapter.setEnableLoadMore(true);
            }
        });
    }

    private void bindData(List<ShopBean> data) {
        if (data != null) {
            if (currentPage == 1) {
                shopListAdapter.setNewData(data);
            } else {
                shopListAdapter.addData(data);
            }
        }
    }


    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.ib_title_right_btn:
                AppUtil.launchActivity(ShopListActivity.this, ShopSearchActivity.class);
                break;
        }
    }
}
