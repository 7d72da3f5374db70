/*
 * Shows one tab of the user's orders as a paged list loaded from /pay/getUserOrder. The order
 * status filter comes from the "type" argument in onBindView. onLoadData triggers the first load,
 * and the refresh layout then calls onGetData with each page to fetch. The fragment registers with
 * EventBus when its view is bound and unregisters in onDestroy, and a RefreshEvent with code
 * REFRESH_CODE reloads page 1.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.MineOrderAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.OrderBean;
import com.evvemex.visualglow.events.RefreshEvent;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseListFragment;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MineOrderFragment extends BaseListFragment implements OnGetDataListener {

    private MineOrderAdapter mineOrderAdapter;
    public static final int ALL_order = 0;// 全部订单
    public static final int WAIT_COMPLETE = 1;// 待完成
    public static final int WAIT_APPRAISE = 2;// 待评价
    public static final int CANCEL_ORDER = 3;// 已取消
    /**
     * Holds one of the four constants above. It stays ALL_order (0) when no arguments are set, and
     * the request then carries no status filter.
     */
    private int status;// 订单状态
    public static final int REFRESH_CODE = 10;// 更新订单

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // Registered here and unregistered in onDestroy, so events reach the fragment only between
        // those two calls.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            status = bundle.getInt("type");
        }

        mineOrderAdapter = new MineOrderAdapter();
        mRefreshLayout.bindRefreshView(mineOrderAdapter, RefreshType.BOTH, this);

        CommonEmpty commonEmpty = new CommonEmpty(context);
        commonEmpty.setContent(R.string.empty_orders);
        mineOrderAdapter.setEmptyView(commonEmpty);
    }

    @Override
    public void onLoadData() {
       mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {
    }

    @Override
    public void onGetData(final int page) {
        // A Gson type token lets the HTTP client parse the generic DataResultBean<List<OrderBean>>
        // response, whose type arguments erasure would otherwise hide.
        Type type = new TypeToken<DataResultBean<List<OrderBean>>>(){}.getType();
        RequestParams params = new RequestParams();
        // Example: WAIT_COMPLETE with page 2 sends status "10,50" and page 2, while ALL_order
        // sends only the page. A status outside 0 to 3 also sends only the page.
        if (status != ALL_order) {
            if (status == WAIT_COMPLETE) {
                params.put("status", "10,50");
                // 待完成订单
            } else if (status == WAIT_APPRAISE) {
                params.put("status", 100);// 待评价订单
            } else if (status == CANCEL_ORDER) {
                params.put("status", "-1,99");
                // 已取消订单
            }
        }
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/pay/getUserOrder", params, type, false, new HttpListener(){

            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<OrderBean>> dataResultBean = (DataResultBean<List<OrderBean>>) result;
                // The view may have been unbound by the time the response arrives, so binding is
                // skipped when the layout is gone.
                if (null != mRefreshLayout) {
                    mRefreshLayout.bindData(page, dataResultBean.getPages(), dataResultBean.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.completeRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(RefreshEvent refreshEvent){
        if (refreshEvent.getCode() == REFRESH_CODE){
            // Requests page 1 again; events with any other code are ignored.
            onGetData(1);
        }
    }
}
