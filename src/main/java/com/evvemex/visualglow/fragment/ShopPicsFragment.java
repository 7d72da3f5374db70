/*
 * Shows shop pictures passed in by the caller as a two-column grid, without any network loading.
 * All the work happens in onBindView: it reads the list of ImageAttr from the "image_attr"
 * argument, sets up the grid and its spacing, attaches an empty view and hands the list to the
 * adapter once. onLoadData and onGetData do nothing, since the data is already in the arguments.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.ShopPicsAdapter;
import com.evvemex.visualglow.adapter.decoration.HairStyleItemDecoration;
import com.evvemex.visualglow.ui.widget.empty.CommonEmpty;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.manager.BaseFragment;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.ui.widget.RefreshLayout;
import com.zeus.core.utils.constant.RefreshType;

import java.util.List;

/**
 * 店铺展示
 */
public class ShopPicsFragment extends BaseFragment implements OnGetDataListener {

    @Bind(R.id.refreshLayout) protected RefreshLayout mRefreshLayout;
    private ShopPicsAdapter shopPicsAdapter;
    private List<ImageAttr> imageAttrs;

    @Override
    public Object getLayout() {
        return R.layout.fragment_shop_pics;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The cast checks only that the argument is a List; its elements are not checked here.
            // Without arguments, imageAttrs stays null.
            imageAttrs = (List<ImageAttr>) bundle.getSerializable("image_attr");
        }
        shopPicsAdapter = new ShopPicsAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        mRefreshLayout.bindRefreshView(layoutManager, shopPicsAdapter, RefreshType.NONE, this);
        mRefreshLayout.getRecyclerView().addItemDecoration(new HairStyleItemDecoration(15,0 , 0));

        CommonEmpty commonEmpty = new CommonEmpty(context);
        commonEmpty.setContent(R.string.empty_pics);
        shopPicsAdapter.setEmptyView(commonEmpty);

        shopPicsAdapter.setNewData(imageAttrs);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View v) {
    }

    @Override
    public void onGetData(int page) {
    }
}
