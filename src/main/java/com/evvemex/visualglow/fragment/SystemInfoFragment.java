/*
 * Lists system messages a page at a time. onBindView ties the adapter and an empty view to the
 * refresh layout and passes this fragment as its data listener. onLoadData starts the first load,
 * and each page request then arrives in onGetData, which posts to /product/msg and binds the reply
 * to the layout.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.adapter2.SystemInfoAdapter;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.model.MsgDetailsModel;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseListFragment;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @ Description:系统消息（/product/msg type 5，活动信息是type 3）
 */
public class SystemInfoFragment extends BaseListFragment implements OnGetDataListener {

    private SystemInfoAdapter systemInfoAdapter;

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        systemInfoAdapter = new SystemInfoAdapter();
        // Passing this as the OnGetDataListener is how the layout's page loads reach onGetData
        // below.
        mRefreshLayout.bindRefreshView(systemInfoAdapter, RefreshType.BOTH, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(16, 10, 16, 5));
        CommonEmpty commonEmpty = new CommonEmpty(context);
        commonEmpty.setContent(R.string.empty_system_info);
        // The empty view is set on the adapter, so it appears when no messages are bound.
        systemInfoAdapter.setEmptyView(commonEmpty);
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
        Type type = new TypeToken<DataResultBean<List<MsgDetailsModel>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("type", 5);
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/product/msg", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                // The unchecked cast holds only while the TypeToken above describes the same type.
                DataResultBean<List<MsgDetailsModel>> resultModel = (DataResultBean<List<MsgDetailsModel>>) result;
                List<MsgDetailsModel> beans = resultModel.getData();
                // A late reply after the view is gone binds nothing.
                if (beans != null && mRefreshLayout != null) {
                    // bindData receives the requested page together with total_page from the
                    // reply.
                    mRefreshLayout.bindData(page, resultModel.getTotal_page(), beans);
                }
            }

            @Override
            public void onFinish() {
                // completeRefresh sits in onFinish rather than onSuccess, so the refresh indicator
                // is also stopped when onSuccess binds nothing.
                super.onFinish();
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
