/*
 * Binds product rows: each row shows the product name and one thumbnail in a GlideImageView from
 * the item_shop_product layout.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ProductBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

public class ShopProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public ShopProductAdapter() {
        super(R.layout.item_shop_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item, int position) {
        GlideImageView pic=helper.getView(R.id.giv_pic);
        TextView title= helper.getView(R.id.tv_title);
        title.setText(item.getName());

        // The main thumbnails win, and the sub thumbnails are only a fallback when the main list
        // is null or empty. Only the first URL of the chosen list is shown, and with both lists
        // empty no URL is set.
        List<String> urls=item.getMain_pic_thumb();
        if(urls!=null && urls.size()>0){
            pic.setImageUrl(urls.get(0));
        }else {
            urls=item.getSub_pic_thumb();
            if(urls!=null&&urls.size()>0){
                pic.setImageUrl(urls.get(0));
            }
        }
    }
}
