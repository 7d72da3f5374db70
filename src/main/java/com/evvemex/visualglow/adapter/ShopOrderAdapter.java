/*
 * Binds shops that offer a given hair style: logo, name, score widget, user and review counts, and
 * a minimum-to-maximum price range.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.ui.widget.ScoreWidget;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public ShopOrderAdapter() {
        super(R.layout.item_shop_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item, int position) {
        GlideImageView avatar = helper.getView(R.id.giv_avatar);
        TextView shopName = helper.getView(R.id.tv_shop_name);
        ScoreWidget score = helper.getView(R.id.sw_score);
        TextView orderCount = helper.getView(R.id.tv_order_count);
        TextView appraiseCount = helper.getView(R.id.tv_appraise_count);
        TextView money = helper.getView(R.id.tv_money);

        // The icon_no_header drawable is passed with the logo URL to GlideImageView.
        avatar.setImageUrl(item.getLogo(), R.drawable.icon_no_header);
        shopName.setText(item.getShop_name());
        score.setScore(item.getT_score(), true, false);
        // %d accepts only integer types, so getOrder_num and getShow_num must return one; any
        // other type makes String.format throw IllegalFormatConversionException while the row
        // binds.
        orderCount.setText(String.format("%d位用户在此剪过该发型", item.getOrder_num()));
        appraiseCount.setText(String.format("%d条评价", item.getShow_num()));
        // The range is shown as "min - max", with each end formatted by ConvertUtil.getMoney.
        money.setText(ConvertUtil.getMoney(item.getMin_price()) + " - " + ConvertUtil.getMoney(item.getMax_price()));
    }

}
