/*
 * Lists coupons in a refreshable list whose pages come from getData. For every page request,
 * getData builds three empty HairCateBean items locally instead of calling a server.
 */
package com.evvemex.visualglow.fragment;

import android.os.Bundle;
import android.view.View;

import com.evvemex.visualglow.adapter.CouponAdapter;
import com.evvemex.visualglow.bean.HairCateBean;
import com.zeus.core.manager.BaseListFragment;
import com.zeus.core.ui.listener.OnGetDataListener;
import com.zeus.core.utils.constant.RefreshType;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponFragment extends BaseListFragment implements OnGetDataListener {

    private CouponAdapter couponAdapter;

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        couponAdapter = new CouponAdapter();
        mRefreshLayout.bindRefreshView(couponAdapter, RefreshType.BOTH, this);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onEffectiveClick(View v) {
    }

    @Override
    public void onGetData(int page) {
        getData(page);
    }

    private void getData(int page){
        List<HairCateBean> hairCateBeans = new ArrayList<>();
        hairCateBeans.add(new HairCateBean());
        hairCateBeans.add(new HairCateBean());
        hairCateBeans.add(new HairCateBean());
        // Ignores the requested page and binds the three items as page 1 with a page count of 1,
        // the same page/pages pair that MineOrderFragment takes from its server response.
        mRefreshLayout.bindData(1, 1, hairCateBeans);
    }
}
