/*
 * Shop detail screen that pages through a shop's entries in a refreshable list, with a shop header
 * above the list. The shop id comes from the launching intent's extras. onLoadData starts the
 * first load, and the refresh layout calls onGetData with a page number for each load. The first
 * response that carries shop info fills the header and the title bar's attention button, once
 * only. Every response binds its list page and ends the refresh indicator. Tapping a phone number
 * in the header opens a confirmation dialog, and its callback opens the dialer.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.AppraiseMoreAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.ShopDetailBean;
import com.evvemex.visualglow.dialog.TelephoneDialog;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.header.ShopHeader;
import com.evvemex.visualglow.utils.MessageHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;

public class ShopDetailActivity extends BaseActivity implements ShopHeader.OnCallPhoneListener,
        TelephoneDialog.OnTelephoneListener, OnGetDataListener {


    private String mId;
    /**
     * Set once the header is filled, so later pages and refreshes do not bind it again.
     */
    private boolean isBindHeader = false;
    private ShopHeader shopHeader;
    private AppraiseMoreAdapter appraiseMoreAdapter;

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
   

    @Override
    public Object getLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.hideBottomLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // mId stays null when the intent carries no extras.
            mId = bundle.getString("id");
        }
        this.appraiseMoreAdapter = new AppraiseMoreAdapter();
        // The adapter must exist before it is bound here; this activity supplies each page through
        // onGetData.
        mRefreshLayout.bindRefreshView(appraiseMoreAdapter,RefreshType.BOTH,this);
        shopHeader = new ShopHeader(this);
        shopHeader.setOnCallPhoneListener(this);
        appraiseMoreAdapter.setHeaderView(shopHeader);
        appraiseMoreAdapter.setEmptyView(R.layout.layout_comment_empty);
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void onCallPhone(String phone) {
        showConformCallDialog(phone);
    }

    private void showConformCallDialog(String phone) {

        // An empty number shows no dialog.
        if (!TextUtils.isEmpty(phone)) {
            MessageHelper.showTelephoneDiaolog(this, phone, this);
        }
    }

    @Override
    public void onTelephone(String telephone) {
        Uri uri = Uri.parse("tel:" + telephone);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public void onGetData(final int page) {
        // The TypeToken keeps the generic argument, so the response is parsed as a DataResultBean
        // of ShopDetailBean.
        Type type = new TypeToken<DataResultBean<ShopDetailBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("id", mId);
        params.put("page",page);
        HttpClient.getCurrent().postData(this, "/newApi/ShopDetail4User", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<ShopDetailBean> resultModel = (DataResultBean<ShopDetailBean>) result;
                ShopDetailBean shopDetailBean = resultModel.getData();
                if (shopDetailBean != null) {
                    // The header is bound only once and only when shop info is present. The null
                    // check skips it if the views were already unbound.
                    if (!isBindHeader && mTbwTitleBar != null) {
                        ShopBean shopBean = shopDetailBean.getShop_info();
                        if (shopBean != null) {
                            mTbwTitleBar.showRightAttentionBtn(shopBean.getId(), 2, shopBean.getIs_focus());
                            shopHeader.bindShopData(shopDetailBean);
                            isBindHeader = true;
                        }
                    }
                    if (mRefreshLayout != null) {
                        // Passes the requested page and the response's total page count along with
                        // this page's items.
                        mRefreshLayout.bindData(page,resultModel.getTotal_page(),shopDetailBean.getShow_list());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Ends the refresh indicator when the request finishes, guarded against a layout
                // that has already been unbound.
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
