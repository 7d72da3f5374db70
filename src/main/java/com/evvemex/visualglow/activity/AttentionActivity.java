/*
 * Shows a paged list of the users a given user follows, together with a total count. `onBindView`
 * reads the user id from the intent extras, registers this activity as the list's page source, and
 * installs an empty view. `onLoadData` starts the first load. Each page request goes through
 * `onGetData`, which posts the page and uid to the FocusList endpoint, writes the total into the
 * count text and hands the items to the refresh layout. Tapping a row opens that entry's user
 * profile.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.Attentiondapter;
import com.evvemex.visualglow.bean.AttentionBean;
import com.evvemex.visualglow.bean.DataResultBean;
import com.evvemex.visualglow.bean.UserBean;
import com.evvemex.visualglow.http.HttpClient;
import com.evvemex.visualglow.http.HttpListener;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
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
 * @Description : 我的关注
 */
public class AttentionActivity extends BaseActivity implements OnGetDataListener {

    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;
    @Bind(R.id.tv_attention_count)
    protected TextView mTvCount;

    /**
     * 关注列表
     */
    private Attentiondapter attentiondapter;

    /**
     * 用户ID
     */
    private String mId;

    @Override
    public Object getLayout() {
        return R.layout.activity_attention;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        mTbwTitleBar.setTitle("我的关注").hideBottomLine();
        setStatusBarStyle(R.color.main_bg, true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // `mId` stays null when no extras were passed, and `onGetData` still sends it as uid.
            mId = bundle.getString("id");
        }
        attentiondapter = new Attentiondapter();
        // Registers this activity as the `OnGetDataListener` for the adapter's refresh layout, so
        // every page request arrives in `onGetData`.
        mRefreshLayout.bindRefreshView(attentiondapter, RefreshType.END, this);
        attentiondapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes the adapter's data list directly. An entry without userinfo
                // is ignored rather than opening a profile with no user.
                UserBean userBean = attentiondapter.getData().get(position).getUserinfo();
                if (userBean != null) {
                    AppUtil.openUserInfo(AttentionActivity.this, userBean);
                }
            }
        });
        CommonEmpty empty = new CommonEmpty(this);
        empty.setContent(R.string.empty_no_attention);
        empty.setIcon(R.drawable.icon_nofollow);
        attentiondapter.setEmptyView(empty);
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
        // The anonymous `TypeToken` subclass keeps the full generic type, so the JSON result can
        // be built as `DataResultBean<List<AttentionBean>>` instead of an erased raw type.
        Type type = new TypeToken<DataResultBean<List<AttentionBean>>>(){}.getType();
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("uid", mId);
        HttpClient.getCurrent().postData(context, "/newApi/FocusList", params, type, false, new HttpListener() {
            @Override
            public void onSuccess(Object result) {
                // The listener delivers an `Object`, so the result is cast back to the type
                // described by the `TypeToken` passed to `postData`.
                DataResultBean<List<AttentionBean>> resultBean = (DataResultBean) result;
                // These null checks skip view updates when a response arrives after the bound
                // fields were cleared by unbind.
                if (mTvCount != null) {
                    // For example, a total_num of 12 displays "共关注12个人". The count comes from the
                    // response, not from the size of the list on screen.
                    mTvCount.setText(String.format("共关注%d个人", resultBean.getTotal_num()));
                }
                if (mRefreshLayout != null) {
                    // Passes the requested page, the server's total page count and this page's
                    // items together, so the layout receives the paging data from the same
                    // response.
                    mRefreshLayout.bindData(page, resultBean.getTotal_page(), resultBean.getData());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mRefreshLayout != null) {
                    // Stopping the indicator here rather than in `onSuccess` means it is not tied
                    // to a successful result.
                    mRefreshLayout.completeRefresh();
                }
            }
        });
    }
}
