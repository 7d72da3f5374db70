/*
 * Lists a user's collected hair items in a three-column staggered grid that can be refreshed and
 * paged. onLoadData starts the first load, and onGetData posts the page and the user id from the
 * "id" extra to /newApi/CollectList. It binds the returned list with its total page count. Tapping
 * an item opens CameraActivity with that item under "data".
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.MainHairAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.HairInfoBean;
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

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 类描述：收藏
 */
public class CollectActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    /**
     * Stays null if the activity starts without extras.
     */
    private String mId;
    private MainHairAdapter hairAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
        }
        mTbwTitleBar.setTitle("收藏").hideBottomLine();

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        hairAdapter = new MainHairAdapter();
        hairAdapter.setShowLock(false); // 收藏的作品不显示锁
        // The same listener serves both refresh and paging, so every page request goes through
        // onGetData.
        mRefreshLayout.bindRefreshView(layoutManager, hairAdapter, RefreshType.BOTH, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(8.0F, 10.0F, 8.0F, 6.0F));
        // An empty result shows the layout_collect_empty view instead of a blank grid.
        hairAdapter.setEmptyView(R.layout.layout_collect_empty);
        hairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item goes in as a Serializable; CameraActivity forwards these extras to its
                // CameraFragment.
                bundle.putSerializable("data", (Serializable) hairAdapter.getData().get(position));
                AppUtil.launchActivity(CollectActivity.this, CameraActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadData() {
        // Relies on onBindView having already called bindRefreshView with the adapter and this
        // listener.
        mRefreshLayout.firstLoadData();
    }

    @Override
    public void onEffectiveClick(View view) {

    }

    @Override
    public void onGetData(final int page) {
        // Parsed as a list of items in a wrapper. Here the total page count comes from the
        // wrapper, while ClaimShopActivity reads it from the inner item.
        Type type = new TypeToken<DataResultBean<List<HairInfoBean>>>() {}.getType();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("uid", mId);
        HttpClient.getCurrent().postData(context, "/newApi/CollectList", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<HairInfoBean>> resultBean = (DataResultBean<List<HairInfoBean>>) result;
                if (mRefreshLayout != null) {
                    // Binding is skipped once the layout field has been cleared, so a late reply
                    // does not touch a released view.
                    mRefreshLayout.bindData(page, resultBean.getTotal_page(), resultBean.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh in onFinish, whether or not onSuccess bound any data.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
