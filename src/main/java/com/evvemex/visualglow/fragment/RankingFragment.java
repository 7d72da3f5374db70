/*
 * Shows one ranking list of stylists, picked by the "position" argument, and opens a stylist's
 * detail screen on tap. onBindView chooses the request path and sets up the list, and onLoadData
 * starts the first load. onGetData posts to that path and replaces the adapter's data with the
 * whole result, ignoring the page number it is given.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.StylistDetailActivity;
import com.evvemex.visualglow.adapter.RankingAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.RankingBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.utils.AppUtil;
import com.google.gson.reflect.TypeToken;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.manager.BaseFragment;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 排行榜
 */
public class RankingFragment extends BaseFragment implements OnGetDataListener{

    private RankingAdapter rankingAdapter;
    @Bind(R.id.refreshLayout) protected RefreshLayout mRefreshLayout;
    /**
     * Ranking tab index from the arguments; it is 0 when no arguments are given.
     */
    private int position = 0;
    /**
     * Set only for position 0 or 1; any other position leaves it null.
     */
    private String mUrl;// 请求路径

    @Override
    public Object getLayout() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            position = bundle.getInt("position");
        }
        if (position == 0){
            // 热度榜
            mUrl = "/newApi/HotBoard";
        }else if (position == 1){
            // 周榜
            mUrl = "/newApi/WeekBoard";
        }

        rankingAdapter = new RankingAdapter();
        mRefreshLayout.bindRefreshView(rankingAdapter, RefreshType.NONE, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(0, 10, 0, 20));
        rankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 详情界面
                AppUtil.launchActivity(context, StylistDetailActivity.class, "id", rankingAdapter.getData().get(position).getUser_id());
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
        Type type = new TypeToken<DataResultBean<List<RankingBean>>>(){}.getType();
        // No request parameters are sent; the board is chosen only by the path.
        HttpClient.getCurrent().postData(context, mUrl, null, type, false, new HttpListener(){
            @Override
            public void onSuccess(Object result) {
                DataResultBean<List<RankingBean>> dataResultBean = (DataResultBean<List<RankingBean>>) result;
                // setNewData replaces the list rather than appending to it, which matches the page
                // number being ignored.
                rankingAdapter.setNewData(dataResultBean.getData());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skips finishing the refresh if the view was unbound before the response came
                // back.
                if (mRefreshLayout != null) {
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
