/*
 * Binds each order to a list row: the status code picks the state label, whether the action button
 * shows and what a tap on it does, then the picture, title and price are filled in. Handled status
 * values are -1 and 99, 10, 50, 100 and 110; any other value leaves the label and button as the
 * reused row last had them. For status 10 or 100 the button opens a comment screen with the whole
 * order in the bundle under "data". The price shown also depends on the status: the paid price
 * with a discount line, or the list price.
 */
package com.evvemex.visualglow.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.CommentShopActivity;
import com.evvemex.visualglow.activity.CommentStylistActivity;
import com.evvemex.visualglow.bean.OrderBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;

public class MineOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public MineOrderAdapter() {
        // The row layout is passed to the base adapter, which inflates it for each view holder.
        super(R.layout.item_mine_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item, int position) {
        TextView shopName = helper.getView(R.id.tv_shop_name);
        TextView orderState = helper.getView(R.id.tv_state);
        GlideImageView hairIcon = helper.getView(R.id.giv_hair);
        TextView title = helper.getView(R.id.tv_title);
        TextView money = helper.getView(R.id.tv_money);
        TextView discounts = helper.getView(R.id.tv_discounts);
        Button action = helper.getView(R.id.btn_action);

        shopName.setText(item.getShopInfo().getShop_name());
        // Both -1 and 99 count as cancelled, and the button is hidden so a listener left over from
        // a reused row cannot be tapped.
        if(item.getStatus() == -1 || item.getStatus() == 99) {
            orderState.setText("已取消");
            action.setVisibility(View.GONE);
        } else if(item.getStatus() == 10) {
            orderState.setText("待支付");
            action.setVisibility(View.VISIBLE);
            action.setText("去支付");
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or "0" barber id means no stylist was assigned, so the shop comment
                    // screen opens; any other id opens the stylist screen. The context comes from
                    // the attached RecyclerView.
                    if(TextUtils.isEmpty(item.getAssign_shop_barber_id()) || TextUtils.equals("0", item.getAssign_shop_barber_id())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        AppUtil.launchActivity(getRecyclerView().getContext(), CommentShopActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        AppUtil.launchActivity(getRecyclerView().getContext(), CommentStylistActivity.class, bundle);
                    }
                }
            });
        } else if(item.getStatus() == 50) {
            orderState.setText("已付款");
            action.setVisibility(View.VISIBLE);
            action.setText("申请退款");
            // Clearing the listener matters because view holders are reused: without it, a row
            // that earlier showed status 10 or 100 would keep that order's click action.
            action.setOnClickListener(null);
        } else if(item.getStatus() == 100) {
            orderState.setText("待评价");
            action.setVisibility(View.VISIBLE);
            action.setText("去评价");
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As above, an empty id or "0" opens the shop screen.
                    if(TextUtils.isEmpty(item.getAssign_shop_barber_id()) || TextUtils.equals("0", item.getAssign_shop_barber_id())) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        AppUtil.launchActivity(getRecyclerView().getContext(), CommentShopActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        AppUtil.launchActivity(getRecyclerView().getContext(), CommentStylistActivity.class, bundle);
                    }
                }
            });
        } else if(item.getStatus() == 110) {
            orderState.setText("已完成");
            action.setVisibility(View.GONE);
        }


        hairIcon.setImageUrl(item.getPic());
        title.setText(item.getTitle());
        // Statuses 50, 99, 100 and 110 take this branch and show the paid price; 10 and -1 show
        // the list price with no discount line.
        if(item.getStatus() >= 50) {
            money.setText(ConvertUtil.get2digitsMoney(item.getPayed_price()));
            // Example: a price of 128.0 and a paid price of 98.0 give 30.0 > 0, so the discount
            // line shows 30 through ConvertUtil.getInteger. Equal prices give 0 and hide the line.
            float score = item.getPrice() - item.getPayed_price();
            if(score > 0) {
                discounts.setVisibility(View.VISIBLE);
                discounts.setText("以优惠" + ConvertUtil.getInteger(score) + "元");
            } else {
                discounts.setVisibility(View.GONE);
            }
        } else {
            money.setText(ConvertUtil.get2digitsMoney(item.getPrice()));
            discounts.setVisibility(View.GONE);
        }
    }

}
