/*
 * Shows a stylist's detail page: a header with the stylist's profile and service list above a
 * paged list of reviews, plus an order button. Each page request posts the stylist id and page
 * number to ShopMemberDetail. The same response carries both the header data and that page's
 * reviews. The header is built only once, from the first non-null payload, and that step also
 * stores the stylist and project list. The order button forwards those, with the shop passed in at
 * launch, to `BarberOrderActivity`. It does so only after the header is bound and the login check
 * passes.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.AppraiseMoreAdapter;
import com.evvemex.visualglow.adapter.multi.ProjectMultiBean;
import com.evvemex.visualglow.bean.BarberBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.ItemBean;
import com.evvemex.visualglow.bean.ItemCateBean;
import com.evvemex.visualglow.bean.ProcessBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.StylistBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.header.BarberHeader;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 造型师详情
 */
public class BarberActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    @Bind(R.id.btn_order)
    protected Button mBtnOrder;

    /**
     * 评论适配器
     */
    private AppraiseMoreAdapter appraiseAdapter;

    /**
     * 头部
     */
    private BarberHeader barberHeader;

    /**
     * 造型师ID
     */
    private String mId;

    /**
     * 造型师详情
     */
    private StylistBean stylistBean;

    /**
     * 服务列表
     */
    private List<ItemCateBean> itemCateBean;

    /**
     * 门店信息
     */
    private ShopBean shopBean;

    /**
     * 是否绑定头部
     */
    private boolean mIsBindHeader = false;

    @Override
    public Object getLayout() {
        return R.layout.activity_barber;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            // The shop is read here only to be passed on to the order screen. It is null if the
            // caller omitted shop_data.
            shopBean = (ShopBean)bundle.getSerializable("shop_data");
        }
        appraiseAdapter = new AppraiseMoreAdapter();
        mRefreshLayout.bindRefreshView(appraiseAdapter, RefreshType.END, this);

        barberHeader = new BarberHeader(this);
        // Because it is the adapter's header view, the stylist info is part of the review list
        // rather than a separate view above it.
        appraiseAdapter.setHeaderView(barberHeader);
        appraiseAdapter.setEmptyView(R.layout.layout_comment_empty);

        // This activity is the listener, and taps are handled by the `btn_order` case in
        // `onEffectiveClick`.
        mBtnOrder.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                // `mIsBindHeader` ensures `stylistBean` and `itemCateBean` have come from the
                // server. Before the first response with data, a tap does nothing.
                if (AppUtil.checkLogin(this) && mIsBindHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stylist_data", stylistBean);
                    // The cast succeeds only if the list returned by `getProject` implements
                    // `Serializable`, as an `ArrayList` does.
                    bundle.putSerializable("project_data", (Serializable) itemCateBean);
                    bundle.putSerializable("shop_data", shopBean);
                    AppUtil.launchActivity(this, BarberOrderActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onGetData(final int page) {
        Type type = new TypeToken<DataResultBean<BarberBean>>(){}.getType();
        RequestParams params = new RequestParams();
        // Every page hits the same endpoint. Each response repeats the stylist details, but only
        // the first one with data is used for the header.
        params.put("id", mId);
        params.put("page", page);
        HttpClient.getCurrent().postData(this, "/newApi/ShopMemberDetail", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<BarberBean> resultModel = (DataResultBean) result;
                BarberBean barberBean = resultModel.getData();
                // A null data payload skips both the header and the list, so that page adds no
                // reviews.
                if (barberBean != null) {
                    bindHeader(barberBean);
                    if (mRefreshLayout != null) {
                        // Reviews come from show_list inside the data, while the page count comes
                        // from the outer result's total_page.
                        mRefreshLayout.bindData(page, resultModel.getTotal_page(), barberBean.getShow_list());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    /**
     * 绑定头部
     * @param barberBean
     */
    private void bindHeader(BarberBean barberBean) {
        // Runs its body once per activity instance. Header data in later pages' responses is
        // ignored, so the header is never refreshed.
        if (!mIsBindHeader) {
            stylistBean = barberBean.getMember_info();
            if (stylistBean != null) {
                // `order_num` arrives on the outer bean and is copied onto the stylist, so both
                // the header and the order screen get it with the stylist object.
                stylistBean.setOrder_num(barberBean.getOrder_num());
            }
            itemCateBean = barberBean.getProject();
            if (itemCateBean != null && itemCateBean.size() > 0) {
                // Flattens categories into one row per item. For example, category A with items
                // [a1, a2, a3] and B with [b1] gives four rows: a1 is marked showProject, a3 last,
                // b1 both, and each row carries its category's process. Categories with null or
                // empty item lists add no rows.
                List<ProjectMultiBean> projectMultiBeans = new ArrayList<>();
                for (ItemCateBean item : itemCateBean) {
                    ProcessBean processBean = item.getProcess();
                    List<ItemBean> itemBeans = item.getProject_list();
                    if (itemBeans != null && itemBeans.size() > 0) {
                        for (int x = 0; x < itemBeans.size(); x++) {
                            ProjectMultiBean projectMultiBean = new ProjectMultiBean();
                            if (x == 0) {
                                projectMultiBean.setShowProject(true);
                            }
                            if (x == (itemBeans.size() - 1)) {
                                projectMultiBean.setLast(true);
                            }
                            projectMultiBean.setItemBean(itemBeans.get(x));
                            projectMultiBean.setProcessBean(processBean);
                            projectMultiBeans.add(projectMultiBean);
                        }
                    }
                }
                // Called whenever at least one category exists, even if every category's item list
                // was empty and the flattened list is empty.
                barberHeader.bindProjectInfo(projectMultiBeans);
            }
            // The stylist info is bound even when the project list is null or empty, and even when
            // `stylistBean` itself is null.
            barberHeader.bindBarBerInfo(stylistBean);
            // Set regardless of what was found, which both stops later rebinding and enables the
            // order button.
            mIsBindHeader = true;
        }
    }
}
