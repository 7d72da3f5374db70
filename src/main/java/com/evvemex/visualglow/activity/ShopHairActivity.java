/*
 * Shows a paged two-column grid of one shop's products, where the shop is chosen by the "id"
 * extra. onBindView reads that id and wires the product adapter into the refresh layout, with this
 * activity as the page listener. onLoadData asks the layout for its first load, and onGetData
 * posts the id and page number to /newApi/ShopHairList. Each response goes back to the layout with
 * the server's total page count. Tapping a product opens ProductActivity with that product as the
 * "data" extra.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ShopProductAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.ProductBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 发型作品
 */

public class ShopHairActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    private ShopProductAdapter shopProductAdapter;
    /**
     * Stays null when the intent has no extras. Every onGetData request sends this value, so it
     * must be set in onBindView before any load.
     */
    private String id;

    @Override
    public Object getLayout() {
        return R.layout.activity_shop_hair;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("发型作品").hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }

        shopProductAdapter = new ShopProductAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // This activity is passed as the OnGetDataListener, which is how page requests reach
        // onGetData.
        mRefreshLayout.bindRefreshView(gridLayoutManager, shopProductAdapter, RefreshType.END, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(8f, 10f, 8f, 20f));

        CommonEmpty commonEmpty = new CommonEmpty(context);
        commonEmpty.setContent(R.string.empty_product);
        // With no products to show, the adapter displays this view with the empty-product text in
        // place of items.
        shopProductAdapter.setEmptyView(commonEmpty);

        shopProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes the adapter's current data list. ProductBean must
                // be Serializable, or this cast fails at click time.
                bundle.putSerializable("data", (Serializable) shopProductAdapter.getData().get(position));
                AppUtil.launchActivity(ShopHairActivity.this, ProductActivity.class, bundle);
            }
        });
    }


    @Override
    public void onLoadData() {
        // Loading is left to the refresh layout that onBindView registered this activity with,
        // rather than calling onGetData directly.
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View view) {

    }

    @Override
    public void onGetData(final int page) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime. That lets the
        // response parse as DataResultBean holding a List of ProductBean, not a raw object.
        Type type = new TypeToken<DataResultBean<List<ProductBean>>>() {
        }.getType();
        RequestParams paramsInfo = new RequestParams();
        // The page number is sent with the id, so each request fetches one page of this shop's
        // list.
        paramsInfo.put("id", id);
        paramsInfo.put("page", page);

        HttpClient.getCurrent().postData(context, "/newApi/ShopHairList", paramsInfo, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object object) {
                // This unchecked cast depends on the Type passed into postData above.
                DataResultBean<List<ProductBean>> dataResultBean = (DataResultBean<List<ProductBean>>) object;
                // The null check drops a response that arrives after the view binder has cleared
                // the field.
                if (mRefreshLayout != null) {
                    // Uses the page this request was made for (captured as final), not any later
                    // state. The server's total_page and the product list go with it.
                    mRefreshLayout.bindData(page, dataResultBean.getTotal_page(), dataResultBean.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the layout's refresh state, behind the same null guard, once the base
                // onFinish handling has run.
                if (mRefreshLayout != null)
                    mRefreshLayout.completeRefresh();
            }
        });
    }
}
