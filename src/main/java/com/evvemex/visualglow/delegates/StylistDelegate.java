/*
 * Paged list of stylists shown in the RefreshLayout that BottomItemDelegate creates. onBindView
 * builds the adapter and header and binds them to the refresh layout in both refresh directions,
 * with this delegate as the data listener. onGetData posts the page number and parses the reply
 * into a DataResultBean. bindData wraps each stylist in a StylistMultiBean, choosing the item type
 * by product count, then hands the page, total page count and items to mRefreshLayout.
 */
package com.evvemex.visualglow.delegates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvemex.visualglow.activity.StylistDetailActivity;
import com.evvemex.visualglow.adapter.MainStylistAdapter;
import com.evvemex.visualglow.adapter.multi.StylistMultiBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.MainStylistBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.header.MainStylistHeader;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StylistDelegate extends BottomItemDelegate {

    private MainStylistAdapter stylistAdapter;

    private MainStylistHeader headerWidget;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Relies on mRefreshLayout already being set by getLayout.
        stylistAdapter = new MainStylistAdapter(null);
        mRefreshLayout.bindRefreshView(stylistAdapter, RefreshType.BOTH, this);
        headerWidget = new MainStylistHeader(_mActivity);
        stylistAdapter.setHeaderView(headerWidget);
        stylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's data list. Its StylistMultiBean supplies the
                // stylist id passed under the key "id".
                bundle.putString("id", stylistAdapter.getData().get(position).getMainStylistBean().getId());
                AppUtil.launchActivityZoom(_mActivity, StylistDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadData() {
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View view) {

    }

    @Override
    public void onGetData(final int page) {
        // The anonymous TypeToken subclass keeps the full nested generic type so Gson can build
        // DataResultBean<List<MainStylistBean>>.
        Type type = new TypeToken<DataResultBean<List<MainStylistBean>>>() {}.getType();
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpClient.getCurrent().postData(_mActivity, "/newApi/DesignerEntry", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object object) {
                // This unchecked cast holds only because the same type was passed to postData.
                DataResultBean<List<MainStylistBean>> result = (DataResultBean<List<MainStylistBean>>) object;
                // Passes the requested page with the server's total page count, so the refresh
                // layout can tell whether more pages remain.
                bindData(page, result.getTotal_page(), result.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // mRefreshLayout is checked for null before completeRefresh, as bindData does.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }

    private void bindData(int page, int totalPage, List<MainStylistBean> list) {
        // A null page is treated as empty, so mRefreshLayout.bindData still receives it.
        if (null == list) {
            list = new ArrayList<>();
        }

        // Builds one wrapper per stylist, in the server's order. Example: with prod_list sizes 3,
        // 2, 0 and null, the types are 2, 1, 1 and 1.
        List<StylistMultiBean> beanList = new ArrayList<>();
        for (MainStylistBean bean : list) {
            // item type 2 for more than two products, otherwise type 1
            if (null != bean.getProd_list() && bean.getProd_list().size() > 0) {
                if (bean.getProd_list().size() > 2) {
                    beanList.add(new StylistMultiBean(2, bean));
                } else {
                    beanList.add(new StylistMultiBean(1, bean));
                }
            } else {
                beanList.add(new StylistMultiBean(1, bean));
            }
        }
        // Skips binding when mRefreshLayout is null.
        if (null != mRefreshLayout)
            mRefreshLayout.bindData(page, totalPage, beanList);
    }
}
