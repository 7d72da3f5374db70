/*
 * Supplies the item_coupon layout for each item, but convert fills in nothing from the item.
 */
package com.evvemex.visualglow.adapter;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairCateBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

public class CouponAdapter extends BaseQuickAdapter<HairCateBean,BaseViewHolder>{

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairCateBean item, int position) {

    }
}
