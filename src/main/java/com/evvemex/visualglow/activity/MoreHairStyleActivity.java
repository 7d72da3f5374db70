/*
 * Shows a list of HairInfoBean items in a two-column staggered grid. The items arrive in the
 * launching intent under the key "data". Nothing is loaded from the network, so onLoadData does
 * nothing.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.MoreHairStyleAdapter;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.manager.BaseActivity;

import java.util.List;

public class MoreHairStyleActivity extends BaseActivity {

    /** 标题栏 */
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;

    @Bind(R.id.recyclerview)
    protected RecyclerView mRecyclerView;

    private MoreHairStyleAdapter moreHairStyleAdapter;
    /**
     * Stays null if the intent has no extras; setNewData then receives null.
     */
    private List<HairInfoBean> datas;

    @Override
    public Object getLayout() {
        return R.layout.activity_more_hairstyle;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("原创发型作品");

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The cast assumes the "data" extra holds a serialized List<HairInfoBean>. Any other
            // type fails here with a ClassCastException.
            datas = (List<HairInfoBean>) bundle.getSerializable("data");
        }

        // Two columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        moreHairStyleAdapter = new MoreHairStyleAdapter();
        moreHairStyleAdapter.openLoadAnimation(1);
        // The adapter is attached to the RecyclerView before the data is set.
        moreHairStyleAdapter.bindToRecyclerView(mRecyclerView);
        moreHairStyleAdapter.setNewData(datas);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }
}
