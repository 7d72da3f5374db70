/*
 * Binds popular-city rows, each showing only the HotCityBean's name in the item_hot_city layout;
 * no click handling is set here.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HotCityBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

/**
 * 热门城市
 */
public class HotCityAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {

    public HotCityAdapter() {
        super(R.layout.item_hot_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityBean item, int position) {
        TextView hotCityName = helper.getView(R.id.tv_hot_city_name);
        hotCityName.setText(item.getName());
    }
}
