/*
 * Lists user reviews of one shop page by page. The shop id comes from the launching intent's
 * extras. The refresh layout calls onGetData with a page number, which posts the id and page to
 * the server and hands the parsed rows and total page count back to the layout.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.AppraiseMoreAdapter;
import com.evvemex.visualglow.adapter.decoration.VerticalItemDecoration;
import com.evvemex.visualglow.bean.AppraiseBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 评价页面
 */
public class AppraiseActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;//标题栏
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;//评价列表
    /**
     * Stays null when the intent carries no extras.
     */
    private String mId;//商铺id
    private AppraiseMoreAdapter appraiseMoreAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_appraise;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString("id");
        }
        mTbwTitleBar.setTitle("用户评价");
        setStatusBarStyle(R.color.main_bg, true);
        appraiseMoreAdapter = new AppraiseMoreAdapter();
        // Registers this activity as the data source with the END refresh type; the layout then
        // asks for pages through onGetData.
        mRefreshLayout.bindRefreshView(appraiseMoreAdapter, RefreshType.END, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new VerticalItemDecoration(15));
    }

    @Override
    public void onLoadData() {
        // Starts the first page load through the refresh layout rather than calling onGetData
        // directly.
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void onGetData(final int page) {
        // The anonymous subclass keeps the generic type so the response parses into a list of
        // AppraiseBean.
        Type type = new TypeToken<DataResultBean<List<AppraiseBean>>>() {}.getType();
        RequestParams params = new RequestParams();
        params.put("shop_id",mId);
        params.put("page",page);
        HttpClient.getCurrent().postData(this, "/newApi/ShopShowList", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<AppraiseBean>> resultModel = (DataResultBean<List<AppraiseBean>>) result;
                // The requested page is passed back with the total page count and rows, matching
                // the response to its request.
                mRefreshLayout.bindData(page, resultModel.getTotal_page(), resultModel.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh state in onFinish, so it is not tied to the success callback.
                mRefreshLayout.completeRefresh();
            }
        });
    }
}
