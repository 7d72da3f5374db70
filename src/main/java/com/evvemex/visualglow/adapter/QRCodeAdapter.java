/*
 * Adapter for orders using the item_qrcode row layout, whose rows hold a GlideImageView and a
 * CheckBox that convert looks up by id.
 */
package com.evvemex.visualglow.adapter;

import android.widget.CheckBox;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.OrderBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

public class QRCodeAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public QRCodeAdapter() {
        super(R.layout.item_qrcode);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item, int position) {
        GlideImageView pic = helper.getView(R.id.giv_pic);
        CheckBox checkBox = helper.getView(R.id.checkbox);
    }


}
