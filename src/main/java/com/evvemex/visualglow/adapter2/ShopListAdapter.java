/*
 * Binds each ShopBean into an item_shop_list row for a BaseQuickAdapter list: logo, name, a
 * province·city line and up to two preview thumbnails, with a tap on the row opening
 * ShopDetailActivity for that shop's id.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

    public ShopListAdapter() {
        super(R.layout.item_shop_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBean model, int position) {
        final LinearLayout shop = helper.getView(R.id.ll_shop);
        GlideImageView shopHeader = helper.getView(R.id.iv_shop_header);
        TextView shopName = helper.getView(R.id.tv_shop_name);
        TextView shopAddress = helper.getView(R.id.tv_shop_address);
        GlideImageView shopPic1 = helper.getView(R.id.rv_shop_pic1);
        GlideImageView shopPic2 = helper.getView(R.id.rv_shop_pic2);
        shopHeader.setImageUrl(model.getLogo_thumb(), R.drawable.icon_no_header);
        List<String> pics = model.getPics_thumbList();
        // With no thumbnails both previews get an empty URL, with one only the second does, and
        // with two or more only the first two are used; every branch calls setImageUrl on both
        // views.
        if(pics != null && pics.size() > 0 ){
            if(pics.size() == 1){
                shopPic1.setImageUrl(pics.get(0));
                shopPic2.setImageUrl("");
            }else{
                shopPic1.setImageUrl(pics.get(0));
                shopPic2.setImageUrl(pics.get(1));
            }
        }else{
            shopPic1.setImageUrl("");
            shopPic2.setImageUrl("");
        }

        shopAddress.setText(model.getProv_name()+"·"+model.getCity_name());
        shopName.setText(model.getShop_name());
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the RecyclerView the adapter is attached to, and the shop
                // id is passed under the extra key "id".
                AppUtil.launchActivityZoom(getRecyclerView().getContext(), ShopDetailActivity.class,"id",model.getId());
            }
        });
    }
}
