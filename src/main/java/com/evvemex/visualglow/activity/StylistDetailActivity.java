/*
 * Shows one stylist's details: a header with the stylist's info and a follow button in the title
 * bar, and below them a list of the stylist's hair works, with an icon-and-text empty view. The
 * stylist id comes from the launching intent's "id" extra. onLoadData starts loading through the
 * RefreshLayout, and onGetData posts the id and page. On success the header and follow button are
 * filled once, guarded by isBindHeader, while the hair list is replaced on every response.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.HairAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.StylistDetailBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.evvemex.visualglow.ui.widget.header.StylistHeader;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;

/**
 * 造型师详情页面
 */

public class StylistDetailActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    /**
     * Stays null when the intent carries no extras.
     */
    private String id;
    /**
     * Set after the first response that has userinfo, so later responses do not rebind the header
     * or the follow button.
     */
    private boolean isBindHeader = false;
    private StylistHeader stylistHeader;
    private HairAdapter hairAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_stylist_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.hideBottomLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        hairAdapter = new HairAdapter();
        mRefreshLayout.bindRefreshView(hairAdapter, RefreshType.NONE, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(0, 10, 0, 20));
        stylistHeader = new StylistHeader(this);
        // The header is added as an adapter header view, so it scrolls with the hair list.
        hairAdapter.addHeaderView(stylistHeader);
        CommonEmpty commonEmpty = new CommonEmpty(this);
        commonEmpty.setIcon(R.drawable.icon_pic_noushow);
        commonEmpty.setContent(R.string.empty_my_ushow);
        hairAdapter.setEmptyView(commonEmpty);
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onGetData(final int page) {
        Type type = new TypeToken<DataResultBean<StylistDetailBean>>() {
        }.getType();
        RequestParams params = new RequestParams();
        // The hair page is fixed at 1; only active_page follows the page the layout asks for.
        params.put("hair_page", 1);
        params.put("uid", id);
        params.put("active_page", page);
        HttpClient.getCurrent().postData(context, "/newApi/DesignerInfo", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object content) {
                DataResultBean<StylistDetailBean> resultBean = (DataResultBean<StylistDetailBean>) content;
                StylistDetailBean stylistBean = resultBean.getData();
                if (stylistBean != null) {
                    if (stylistBean.getUserinfo() != null && mTbwTitleBar != null) {
                        // Only the first response with userinfo binds the header; a response
                        // without userinfo leaves isBindHeader false, so a later one can still
                        // bind it.
                        if (!isBindHeader) {
                            mTbwTitleBar.showRightAttentionBtn(stylistBean.getUserinfo().getId(), 1, stylistBean.getIs_focus())
                                    .setAttentionListener(stylistHeader);
                            stylistHeader.setData(stylistBean);
                            isBindHeader = true;
                        }
                    }
                    // setNewData replaces the list instead of appending, so each response shows
                    // only the hair works it carries.
                    hairAdapter.setNewData(stylistBean.getHair());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skipped once the views are unbound and the field is null.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
