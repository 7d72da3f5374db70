/*
 * Binds shops into list rows, showing the logo, name, city, score, order and comment counts, and
 * up to two thumbnails from the shop's picture list. Any missing thumbnail is filled with a flat
 * colour drawable, so a reused row does not keep another shop's pictures.
 */
package com.evvemex.visualglow.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ShopBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public ShopAdapter() {
        super(R.layout.item_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item, int position) {
        GlideImageView header = helper.getView(R.id.giv_avatar);
        GlideImageView pic1 = helper.getView(R.id.giv_pic1);
        GlideImageView pic2 = helper.getView(R.id.giv_pic2);
        TextView shopName = helper.getView(R.id.tv_shop_name);
        TextView city = helper.getView(R.id.tv_city);
        TextView orderCount = helper.getView(R.id.tv_order_count);
        TextView score = helper.getView(R.id.tv_score);

        // Both counts pass through ConvertUtil.getNumber before %s formatting.
        orderCount.setText(String.format("%s人体验过，%s条评论", ConvertUtil.getNumber(item.getOrder_num()), ConvertUtil.getNumber(item.getShow_num())));
        city.setText(item.getCity_name());
        shopName.setText(item.getShop_name());
        header.setImageUrl(item.getLogo(), R.drawable.icon_no_header);
        score.setText(item.getT_score() + "分");

        // No pictures leaves both slots with the flat colour, one picture fills the first slot and
        // colours the second, and two or more fill both slots from the first two entries, ignoring
        // the rest.
        if(item.getPics_thumbList() != null && item.getPics_thumbList().size() > 0) {
            if(item.getPics_thumbList().size() == 1) {
                pic1.setImageUrl(item.getPics_thumbList().get(0));
                pic2.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
            } else {
                pic1.setImageUrl(item.getPics_thumbList().get(0));
                pic2.setImageUrl(item.getPics_thumbList().get(1));
            }
        } else {
            pic1.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
            pic2.setImageDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
        }
    }


}
