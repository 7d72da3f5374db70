/*
 * Binds search results that mix shop rows and city rows in one list, choosing the binding by each
 * ShopSearchMultipleItem's item type. Both types inflate item_shop_search and fill the same title
 * and content views: shops show name and address, and cities show name and a result count.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.multi.ShopSearchMultipleItem;
import com.evvemex.visualglow.bean.CityBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.zeus.core.adapter.BaseMultiItemQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

public class ShopSearchAdapter extends BaseMultiItemQuickAdapter<ShopSearchMultipleItem, BaseViewHolder> {

    public ShopSearchAdapter() {
        super(null);
        // 1: shop, 2: city
        addItemType(1, R.layout.item_shop_search);
        // Both types share one layout, so bindShopList and bindCity read the same tv_title and
        // tv_content ids.
        addItemType(2, R.layout.item_shop_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchMultipleItem item, int position) {
        // An item type other than 1 or 2 leaves the row's views unchanged.
        switch (item.getItemType()) {
            case 1:
                bindShopList(helper,item.getShopBean());
                break;
            case 2:
                bindCity(helper,item.getCityBean());
                break;
        }
    }

    private void bindShopList(BaseViewHolder helper, ShopBean bean){
        TextView tv_title=(TextView)helper.getView(R.id.tv_title);
        TextView tv_content=(TextView)helper.getView(R.id.tv_content);

        tv_title.setText(bean.getShop_name());
        tv_content.setText(bean.getAddress());

    }

    private  void bindCity(BaseViewHolder helper, CityBean bean){
        TextView tv_title=(TextView)helper.getView(R.id.tv_title);
        TextView tv_content=(TextView)helper.getView(R.id.tv_content);

        tv_title.setText(bean.getName());
        // A count of 12 gives the text 约12个结果.
        tv_content.setText("约"+ bean.getCnt() +"个结果");
    }



}
