/*
 * Binds popular-stylist rows with an avatar, a nickname and a count of original hairstyles.
 */
package com.evvemex.visualglow.adapter;

import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.UserBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

/**
 * 热门发型师
 */
public class HotStylistAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public HotStylistAdapter() {
        super(R.layout.item_hot_stylist);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item, int position) {
        // The avatar loads with icon_no_header passed as the fallback drawable. The count is
        // formatted with %d, so getProd_num must return an integral value; for example, 12 gives
        // 12款原创发型.
        GlideImageView header = helper.getView(R.id.giv_header);
        TextView hairCount = helper.getView(R.id.tv_hair_count);
        TextView name = helper.getView(R.id.tv_name);
        //设置头像
        header.setImageUrl(item.getAvatar(), R.drawable.icon_no_header);
        //设置名字
        name.setText(item.getNickname());
        //设置发型数量
        hairCount.setText(String.format("%d款原创发型", item.getProd_num()));
    }
}
