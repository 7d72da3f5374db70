/*
 * Shows shop environment photos in a two-column vertical staggered grid, using only the ImageAttr
 * list passed in the "image_attr" extra. No request is made: the list goes to the adapter once in
 * onBindView, and onLoadData and onGetData do nothing.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ShopPicsAdapter;
import com.evvemex.visualglow.adapter.decoration.CommonDecoration;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.util.List;

/**
 * 门店环境
 */

public class ShopPicsActivity extends BaseActivity implements OnGetDataListener {
    @Bind(R.id.tbw_titlebar)
    protected TitleBarWidget mTbwTitleBar;
    @Bind(R.id.refreshLayout)
    protected RefreshLayout mRefreshLayout;

    private ShopPicsAdapter shopPicsAdapter;
    private List<ImageAttr> imageAttrs;

    @Override
    public Object getLayout() {
        return R.layout.activity_shop_pics;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarStyle(R.color.main_bg, true);
        mTbwTitleBar.setTitle("门店环境").hideBottomLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This is an unchecked cast, so the extra must hold a Serializable list of ImageAttr.
            // If the intent has no extras, imageAttrs stays null.
            imageAttrs = (List<ImageAttr>) bundle.getSerializable("image_attr");
        }
        shopPicsAdapter = new ShopPicsAdapter();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The refresh layout is bound with RefreshType.NONE. This activity is still passed as the
        // listener, but its onGetData is empty, so no page is ever fetched.
        mRefreshLayout.bindRefreshView(staggeredGridLayoutManager, shopPicsAdapter, RefreshType.NONE, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new CommonDecoration(8f, 0f, 8f, 15f));

        CommonEmpty commonEmpty = new CommonEmpty(context);
        commonEmpty.setContent(R.string.empty_pics);
        shopPicsAdapter.setEmptyView(commonEmpty);

        // The intent's list becomes the whole adapter data set. An empty list shows the
        // empty-pictures view.
        shopPicsAdapter.setNewData(imageAttrs);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onGetData(int page) {

    }

    @Override
    public void onEffectiveClick(View view) {

    }
}
