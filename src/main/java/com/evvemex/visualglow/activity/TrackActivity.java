/*
 * Shows the user's footprint: hair items whose ids are stored in a local database, fetched from
 * the server in one request and laid out in a three-column vertical staggered grid. onLoadData
 * reads the stored tracks into trackDaos and starts loading only when there is at least one.
 * onGetData builds the id list from that same field, so it depends on onLoadData having filled it.
 * With no stored tracks no request is made, and the adapter has a track-empty layout set as its
 * empty view. Tapping an item puts it under the extra "data" and opens CameraActivity.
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
import com.evvemex.visualglow.db.DatabaseManager;
import com.evvemex.visualglow.db.TrackDao;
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
 * 足迹列表
 */

public class TrackActivity extends BaseActivity implements OnGetDataListener {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    private MainHairAdapter hairAdapter;
    /**
     * Null until onLoadData runs; onGetData reads it, so that order matters.
     */
    private List<TrackDao> trackDaos;

    @Override
    public Object getLayout() {
        return R.layout.activity_track;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("足迹").hideBottomLine();
        // Three spans laid out vertically, passed to the layout through the bindRefreshView
        // overload that takes a layout manager.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL);
        hairAdapter = new MainHairAdapter();
        hairAdapter.setShowLock(false);
        mRefreshLayout.bindRefreshView(gridLayoutManager, hairAdapter, RefreshType.NONE, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(8, 10, 8, 6));
        hairAdapter.setEmptyView(R.layout.layout_track_empty);
        hairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item is cast to Serializable so it can go into the bundle under
                // "data" for CameraActivity.
                bundle.putSerializable("data", (Serializable) hairAdapter.getData().get(position));
                AppUtil.launchActivity(TrackActivity.this,
                        CameraActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadData() {
        trackDaos = DatabaseManager.getTracks();
        // With no stored tracks, firstLoadData is never called and no request starts.
        if (trackDaos != null && trackDaos.size() > 0) {
            mRefreshLayout.firstLoadData();
        }
    }

    @Override
    public void onEffectiveClick(View v) {
    }

    @Override
    public void onGetData(final int page) {
        // The same check guards the request itself, so a call with no stored tracks posts nothing.
        if (trackDaos != null && trackDaos.size() > 0) {
            Type type = new TypeToken<DataResultBean<List<HairInfoBean>>>() {
            }.getType();
            RequestParams params = new RequestParams();
            // comma-separated hair ids of the stored tracks
            StringBuilder stringBuilder = new StringBuilder();
            // The first id is written without a leading comma; for stored hair ids 12, 7 and 30
            // the string becomes "12,7,30".
            for (int i = 0; i < trackDaos.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(trackDaos.get(i).getHairId());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(trackDaos.get(i).getHairId());
                }
            }
            // Every stored id is sent on each call; page is not part of the request and is only
            // passed on to bindData.
            params.put("ids", stringBuilder.toString());
            HttpClient.getCurrent().postData(context, "/newApi/Footprint", params, type, false, new HttpListener() {
                @Override
                public void onSuccess(Object content) {
                    DataResultBean<List<HairInfoBean>> resultBean = (DataResultBean<List<HairInfoBean>>) content;
                    if (mRefreshLayout != null) {
                        // The layout receives the requested page, the server's total page count
                        // and the returned items.
                        mRefreshLayout.bindData(page, resultBean.getTotal_page(), resultBean.getData());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Skipped when the views have already been unbound and the field is null.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.completeRefresh();
                    }
                }
            });
        }
    }

}
