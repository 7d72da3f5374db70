/*
 * Shows a paged list of items fetched from the server, each opened as a web page when tapped. The
 * RefreshLayout is given this activity as its data listener; onLoadData calls firstLoadData, and
 * onGetData(page) posts the page number. The response's list and total page count go to the layout
 * unchanged, with no wrapping into row types. The status bar takes the main background color, and
 * the title bar shows a title with no bottom line.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.SuperShowAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.BannerBean;
import com.evvemex.visualglow.bean.DataResultBean;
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
 * 大咖秀
 */

public class SuperShowActivity extends BaseActivity implements OnGetDataListener {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    /**
     * Its data list is what the click listener indexes into.
     */
    private SuperShowAdapter superShowAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_super_show;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("大咖秀").hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);
        superShowAdapter = new SuperShowAdapter();
        mRefreshLayout.bindRefreshView(superShowAdapter, RefreshType.BOTH, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(0, 10, 0, 5));
        superShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL comes from the tapped item at the same position in the adapter's data.
                AppUtil.openWebPage(SuperShowActivity.this, null,
                        superShowAdapter.getData().get(position).getUrl(), true);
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
    public void onGetData(final int page) {
        // The TypeToken subclass keeps the generic type so the response parses as DataResultBean
        // of a list of BannerBean.
        Type type = new TypeToken<DataResultBean<List<BannerBean>>>() {
        }.getType();
        RequestParams params = new RequestParams();
        params.put("page", page);
        HttpClient.getCurrent().postData(context, "/newApi/Dakashuo", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object content) {
                DataResultBean<List<BannerBean>> resultBean = (DataResultBean<List<BannerBean>>) content;
                if (mRefreshLayout != null) {
                    // Unlike the stylist list, the server list is handed to the layout as it is,
                    // together with the requested page and total page count.
                    mRefreshLayout.bindData(page, resultBean.getTotal_page(), resultBean.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // mRefreshLayout is null once the views are unbound, so a late response skips this
                // call.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
