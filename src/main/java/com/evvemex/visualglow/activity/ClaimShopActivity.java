/*
 * Shows a hair item passed in the "data" extra together with a list of shops, and onBindView picks
 * one of two modes. If the item carries claim shops, they are listed locally without paging, and
 * tapping one opens an OrderSheet for that item and shop. Otherwise shops are paged from the
 * server through onGetData, and tapping one opens ShopDetailActivity with the shop's id. In both
 * modes a ClaimShopHeader sits above the list and is bound to the item.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ClaimShopAdapter;
import com.evvemex.visualglow.adapter.ShopAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.sheet.OrderSheet;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.header.ClaimShopHeader;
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
 * 类描述：领取页面
 */
public class ClaimShopActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    /**
     * Read from the launching extras; its claim shops choose the mode, and its id goes into every
     * paged request.
     */
    private HairInfoBean hairInfoBean;
    private ClaimShopHeader claimShopHeader;
    private List<ShopBean> claimShops;
    private OrderSheet orderSheet;
    /**
     * onBindView creates only one of claimShopAdapter and shopAdapter; orderSheet is created only
     * together with claimShopAdapter.
     */
    private ClaimShopAdapter claimShopAdapter;
    private ShopAdapter shopAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_claim_shop;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.hideBottomLine();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hairInfoBean = (HairInfoBean) bundle.getSerializable("data");
        }
        claimShops = hairInfoBean.getClaim_shops();
        claimShopHeader = new ClaimShopHeader(this);
        // A null claim shop list and an empty one both take the server-paged branch.
        if (claimShops != null && claimShops.size() > 0) {
            orderSheet = new OrderSheet(this);
            claimShopAdapter = new ClaimShopAdapter();
            // NONE is passed because the whole list is already in hand; setNewData fills it
            // without a request.
            mRefreshLayout.bindRefreshView(claimShopAdapter, RefreshType.NONE, this);
            claimShopAdapter.addHeaderView(claimShopHeader);
            claimShopAdapter.setNewData(claimShops);
            claimShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    orderSheet.showSheet(hairInfoBean, claimShopAdapter.getData().get(position));
                }
            });
            // 绑定头部数据
            claimShopHeader.bindData(hairInfoBean, claimShopAdapter, true);
        } else {
            shopAdapter = new ShopAdapter();
            // This branch registers this activity as the data listener, so the shop list is filled
            // through onGetData.
            mRefreshLayout.bindRefreshView(shopAdapter, RefreshType.END, this);
            shopAdapter.addHeaderView(claimShopHeader);
            mRefreshLayout.firstLoadData(); // 请求获取合作店铺
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // Only the shop's id is passed on, under the "id" key.
                    bundle.putString("id", shopAdapter.getData().get(position).getId());
                    AppUtil.launchActivity(ClaimShopActivity.this, ShopDetailActivity.class, bundle);
                }
            });
            // 绑定头部数据
            claimShopHeader.bindData(hairInfoBean, claimShopAdapter, false);
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }

    @Override
    public void onGetData(final int page) {
        // Posts the item id and page number; from the returned item, only its city shops and total
        // page count are used.
        Type type = new TypeToken<DataResultBean<HairInfoBean>>() {}.getType();
        RequestParams params = new RequestParams();
        params.put("id", hairInfoBean.getId());
        params.put("page", page);
        HttpClient.getCurrent().postData(this, "/newApi/StylistProdDetail", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<HairInfoBean> resultBean = (DataResultBean<HairInfoBean>) result;
                HairInfoBean infoBean = resultBean.getData();
                if (infoBean != null && mRefreshLayout != null) {
                    // bindData gets the requested page, the total page count and the shops.
                    // Binding is skipped if the item is null or the layout field has been cleared.
                    mRefreshLayout.bindData(page, infoBean.getTotal_page(), infoBean.getCity_shops());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh in onFinish, apart from onSuccess, and checks first whether the
                // field has been cleared.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
