/*
 * Shows a paged list of activity entries fetched from the server, and opens an entry's URL in a
 * web page when it is tapped. onBindView creates the adapter and binds it to the refresh layout
 * with this fragment as the data listener. onLoadData starts the first load, which reaches
 * onGetData with a page number. onGetData posts type 3 and that page to "/product/msg", passes the
 * returned list and total page count to the refresh layout, and ends the refresh state in
 * onFinish.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.adapter2.ActivityInfoAdapter;
import com.evvemex.visualglow.bean.ActivityBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseListFragment;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @ Description:活动信息
 */

public class ActivityInfoFragment extends BaseListFragment implements OnGetDataListener {

    private ActivityInfoAdapter activityInfoAdapter;

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        activityInfoAdapter = new ActivityInfoAdapter();
        // Passing this fragment as the listener lets the layout request pages through onGetData,
        // for both pull-down refresh and load-more.
        mRefreshLayout.bindRefreshView(activityInfoAdapter, RefreshType.BOTH, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(16, 10, 16, 5));
        activityInfoAdapter.setHeaderAndEmpty(true);
        activityInfoAdapter.setEmptyView(R.layout.layout_activity_info_empty);

        activityInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data list directly.
                ActivityBean activityBean = activityInfoAdapter.getData().get(position);

                String url = activityBean.getUrl();
                // Entries with a null or empty URL are ignored on click.
                if (!TextUtils.isEmpty(url)) {
                    AppUtil.openWebPage(context, null, url, false);
                }
            }
        });
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void onGetData(int page) {
        // The TypeToken keeps the nested generic type, so the response can be parsed into a list
        // of ActivityBean.
        Type type = new TypeToken<DataResultBean<List<ActivityBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("type", 3);
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/product/msg", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<ActivityBean>> resultModel = (DataResultBean<List<ActivityBean>>) result;
                List<ActivityBean> beans = resultModel.getData();
                // The response arrives asynchronously, so the layout is checked before use, and a
                // null list binds nothing.
                if (beans != null && mRefreshLayout != null) {
                    mRefreshLayout.bindData(page, resultModel.getTotal_page(), beans);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing the refresh state here ends the spinner even when the data could not be
                // bound.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
