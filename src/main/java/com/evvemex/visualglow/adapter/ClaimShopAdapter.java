/*
 * Binds a shop row with the logo, name, total score and a starting price.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ShopBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

public class ClaimShopAdapter extends BaseQuickAdapter<ShopBean,BaseViewHolder>{
    public ClaimShopAdapter() {
        super(R.layout.item_claim_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item, int position) {

        GlideImageView shop_logo = (GlideImageView) helper.getView(R.id.giv_shop_logo);
        TextView shop_name = (TextView) helper.getView(R.id.tv_shop_name);
        TextView shop_score = (TextView) helper.getView(R.id.tv_shop_score);
        TextView shop_price = (TextView) helper.getView(R.id.tv_shop_price);

        shop_logo.setImageUrl(item.getLogo());
        shop_name.setText(item.getShop_name());
        // The empty-string prefix turns the numeric score into text, so setText takes a string
        // rather than a resource id.
        shop_score.setText(""+item.getT_score());
        // The price is formatted by ConvertUtil.getMoney, and the 起 suffix marks it as a minimum
        // price.
        shop_price.setText(ConvertUtil.getMoney(item.getMin_price())+"起");
    }
}
