/*
 * Shows a paged list of stylists from the server, with a ranking button in the title bar, and
 * opens a stylist's detail page when a row is tapped. The RefreshLayout is given this activity as
 * its data listener: onLoadData calls firstLoadData, and onGetData(page) posts the page request.
 * Each response goes through bindData, which wraps every stylist in a typed StylistMultiBean row
 * and hands the rows and total page count back to the layout. The activity registers with EventBus
 * in onBindView and unregisters in onDestroy, so while it lives an AttentionEvent updates the
 * follow state and count of the matching row.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.MainStylistAdapter;
import com.evvemex.visualglow.adapter.multi.StylistMultiBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.MainStylistBean;
import com.evvemex.visualglow.events.AttentionEvent;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 造型师列表页面
 */

public class StylistActivity extends BaseActivity implements OnGetDataListener {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    /**
     * Holds the rows shown; the click listener and the AttentionEvent handler both read its data
     * list.
     */
    private MainStylistAdapter stylistAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_stylist;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        mTbwTitleBar.hideBottomLine()
                .setTitle("造型师")
                .showRightImageBtn(R.drawable.icon_paihang, this);
        // Starts empty; rows only arrive through mRefreshLayout.bindData.
        stylistAdapter = new MainStylistAdapter(null);
        mRefreshLayout.bindRefreshView(stylistAdapter, RefreshType.BOTH, this);
        stylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The stylist id is passed under the key "id", which StylistDetailActivity reads
                // from its intent extras in onBindView.
                bundle.putString("id", stylistAdapter.getData().get(position).getMainStylistBean().getId());
                AppUtil.launchActivity(StylistActivity.this, StylistDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.stub_right_image_button:
                AppUtil.launchActivity(this, RankingActivity.class);
                break;
        }
    }

    @Override
    public void onGetData(final int page) {
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed as DataResultBean of a list of MainStylistBean.
        Type type = new TypeToken<DataResultBean<List<MainStylistBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/newApi/DesignerEntry", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object content) {
                DataResultBean<List<MainStylistBean>> resultBean = (DataResultBean<List<MainStylistBean>>) content;
                // The response's total page count goes to the layout along with the page it
                // answers.
                bindData(page, resultBean.getTotal_page(), resultBean.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // unbind sets mRefreshLayout to null, so a response that finishes after the views
                // are unbound must not touch it.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    /**
     * Picks an item type per stylist: 2 when it has more than two products, otherwise 1. A null or
     * empty product list also gets 1.
     */
    private void bindData(int page, int totalPage, List<MainStylistBean> beans) {
        // A null or empty page adds nothing, and the layout is handed an empty list for that page.
        if (beans == null || beans.size() <= 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.bindData(page, totalPage, new ArrayList<StylistMultiBean>());
            }
            return;
        }
        List<StylistMultiBean> multiBeans = new ArrayList<>();
        for (MainStylistBean bean : beans) {
            // more than two products use the multi-image item type
            if (bean.getProd_list() != null && bean.getProd_list().size() > 0) {
                // With 3 products the type is 2; with 1 or 2 products it falls to type 1.
                if (bean.getProd_list().size() > 2) {
                    multiBeans.add(new StylistMultiBean(2, bean));
                } else {
                    multiBeans.add(new StylistMultiBean(1, bean));
                }
            } else {
                multiBeans.add(new StylistMultiBean(1, bean));
            }
        }
        if (mRefreshLayout != null) {
            // The stylists keep their server order, one row each.
            mRefreshLayout.bindData(page, totalPage, multiBeans);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关注EventBus的观察者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(AttentionEvent event) {
        // The list is checked for null before the loop walks it.
        if (stylistAdapter.getData() == null) {
            return;
        }
        for (StylistMultiBean bean : stylistAdapter.getData()) {
            // TextUtils.equals also counts two null ids as equal.
            if (TextUtils.equals(bean.getMainStylistBean().getId(), event.getId())) {
                if (event.isAttention()) {
                    bean.getMainStylistBean().setIs_focus(1);
                    // Following raises the count by one, for example from 5 to 6; unfollowing
                    // below lowers it by one. The break stops after the first matching row.
                    bean.getMainStylistBean().setFocus_num(bean.getMainStylistBean().getFocus_num() + 1);
                } else {
                    bean.getMainStylistBean().setIs_focus(0);
                    bean.getMainStylistBean().setFocus_num(bean.getMainStylistBean().getFocus_num() - 1);
                }
                break;
            }
        }
        // The whole list is refreshed even when no row matched the event's id.
        stylistAdapter.notifyDataSetChanged();
    }
}
