/*
 * Lists the items of one event in a vertical list under a header and opens an item's detail page
 * on tap. onAfterSetContentView styles the title bar, binds the adapter and sets the click
 * handler. onLoadData posts the event id to /product/HairActivityItems; on success it sets the
 * title, attaches the header and fills the adapter. Tapping an item stores its id in the
 * Configurator under ITEM_ID and passes the item to WorkDetailActivity with isFromActivity set to
 * true.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.HallowmasAdapter;
import com.evvemex.visualglow.app.ConfigKeys;
import com.evvemex.visualglow.app.Configurator;
import com.evvemex.visualglow.bean.ActivityBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.manager.StatisticsManager;
import com.evvemex.visualglow.model.DataResultModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.evvemex.visualglow.widget.HallowmasHeader;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zeus.core.adapter.BaseQuickAdapter;

import java.lang.reflect.Type;

public class HallowmasActivity extends BaseActivity {
    @Bind(R.id.rv_list)
    protected RecyclerView mRvList;
    private HallowmasAdapter hallowmasAdapter;
    private HallowmasHeader hallowmasHeader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hallowmas;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().showWhiteModel().setTitleBarBackgroundColor(getResources().getColor(R.color.hallowmas));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        hallowmasAdapter = new HallowmasAdapter();
        hallowmasAdapter.bindToRecyclerView(mRvList);
        hallowmasAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityBean.Item item = hallowmasAdapter.getData().get(position);
                Configurator.getInstance().setConfig(ConfigKeys.ITEM_ID, item.getId());
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromActivity", true);
                bundle.putSerializable("activity", item);
                AppUtil.launchActivityZoom(HallowmasActivity.this, WorkDetailActivity.class, bundle);
            }
        });
        // Created here but attached only in onLoadData once data arrives, so no header appears
        // before a successful load or after a failed one.
        hallowmasHeader = new HallowmasHeader(this);
    }

    @Override
    public void onLoadData() {
        RequestParams params = new RequestParams();
        // Sends whatever event id the Configurator holds at the moment the data loads.
        params.put("pop_id", Configurator.getInstance().getActivityId());
        // The anonymous TypeToken subclass keeps the full generic type
        // DataResultModel<ActivityBean> for parsing; a plain class literal would lose the
        // ActivityBean parameter.
        Type type = new TypeToken<DataResultModel<ActivityBean>>() {
        }.getType();
        HttpClient.getCurrent().postData(this, "/product/HairActivityItems", params, type, true, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                DataResultModel<ActivityBean> dataModel = (DataResultModel<ActivityBean>) result;
                ActivityBean activityBean = dataModel.getData();
                // A null data object leaves the title, the header and the list unchanged.
                if (activityBean != null) {
                    titleBar.setTitle(activityBean.getTitle());
                    hallowmasAdapter.setHeaderView(hallowmasHeader);
                    hallowmasAdapter.setNewData(activityBean.getItems());
                }
            }
        });
        // Recorded when the request is sent, whether or not it later succeeds.
        StatisticsManager.hallowmas(this);

    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public int getThemeMode() {
        return 2;
    }
}
