/*
 * Lists recommended barber shops page by page from RecShop. The refresh layout requests pages
 * through `onGetData`, which posts only the page number. It binds each response's items and total
 * page count, then stops the refresh indicator. A title bar search button opens
 * `ShopSearchActivity`, and tapping a row opens `ShopDetailActivity` with that shop's id.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ShopAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @Description : 理发店列表
 */
public class BarberShopActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_title)
    protected TitleBarWidget mTbwTitle;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    /**
     * 门店列表
     */
    private ShopAdapter shopAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitle.setTitle("理发店")
                .hideBottomLine()
            .showRightImageBtn(R.drawable.icon_sousuo_dark, this);

        shopAdapter = new ShopAdapter();
        // Registers this activity as the page source with `RefreshType.BOTH`, unlike the END mode
        // used by the other lists here.
        mRefreshLayout.bindRefreshView(shopAdapter, RefreshType.BOTH, this);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the tapped shop's id is put in the bundle, under "id".
                bundle.putString("id", shopAdapter.getData().get(position).getId());
                AppUtil.launchActivity(BarberShopActivity.this, ShopDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.stub_right_image_button://跳转到搜索页面
                AppUtil.launchActivity(this, ShopSearchActivity.class);
                break;
        }
    }

    @Override
    public void onGetData(final int page) {
        // The `TypeToken` keeps the generic result type so the response can be built as
        // `DataResultBean<List<ShopBean>>`.
        Type type = new TypeToken<DataResultBean<List<ShopBean>>>(){}.getType();
        RequestParams params = new RequestParams();
        // Only the page number is sent, so the request carries no user, location or search filter.
        params.put("page", page);
        HttpClient.getCurrent().postData(this, "/newApi/RecShop", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<ShopBean>> resultBean = (DataResultBean) result;
                if (mRefreshLayout != null) {
                    // The null check skips binding when the response arrives after the view fields
                    // were cleared.
                    mRefreshLayout.bindData(page, resultBean.getTotal_page(), resultBean.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stopping the indicator in `onFinish` rather than `onSuccess` keeps it
                // independent of whether the request produced a result.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
