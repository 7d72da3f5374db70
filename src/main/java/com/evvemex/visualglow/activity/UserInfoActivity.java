/*
 * A user-info screen that supplies activity_user_info as its layout and leaves its setup,
 * data-loading and click hooks empty. Its pull-to-refresh list arrives in mRefreshListView through
 * UserInfoActivity$$ViewBinder, which needs that field to stay non-private.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.manager.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserInfoActivity extends BaseActivity {


    protected TextView tr;
    @Bind(R.id.refrsh_listview)
    protected PullToRefreshListView mRefreshListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
