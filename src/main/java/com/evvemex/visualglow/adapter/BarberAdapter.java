/*
 * Binds a stylist row with a logo, using a default avatar as the placeholder, plus a nickname, a
 * degree remark and a booking count.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.StylistBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

public class BarberAdapter extends BaseQuickAdapter<StylistBean, BaseViewHolder> {

    public BarberAdapter() {
        super(R.layout.item_barber);
    }

    @Override
    protected void convert(BaseViewHolder helper, StylistBean item, int position) {
        GlideImageView header = (GlideImageView) helper.getView(R.id.giv_avatar);
        TextView name = (TextView) helper.getView(R.id.tv_name);
        TextView degree = (TextView) helper.getView(R.id.tv_degree);
        TextView orderCount = (TextView) helper.getView(R.id.tv_order_count);

        header.setImageUrl(item.getLogo(), R.drawable.icon_touxiang_barber);
        name.setText(item.getNickname());
        degree.setText(item.getDegree_remark());
        // Formats the count with %d, so an order_num of 12 shows as "12人预约". The value must be an
        // integer type for this format.
        orderCount.setText(String.format("%d人预约", item.getOrder_num()));
    }
}
