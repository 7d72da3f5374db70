/*
 * Binds a followed-user row by filling the avatar, using icon_no_header as the placeholder, and
 * the nickname from the item's user info.
 */
package com.evvemex.visualglow.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.AttentionBean;
import com.evvemex.visualglow.bean.UserBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

public class Attentiondapter extends BaseQuickAdapter<AttentionBean, BaseViewHolder> {

    public Attentiondapter() {
        super(R.layout.item_attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentionBean item, int position) {

        GlideImageView avatar = (GlideImageView) helper.getView(R.id.giv_avatar);
        TextView name = (TextView) helper.getView(R.id.tv_name);
        ImageView view = (ImageView) helper.getView(R.id.iv_state);

        UserBean userBean = item.getUserinfo();

        // When user info is null the avatar and name are left as they were, so a recycled row
        // keeps the previous user's values.
        if(userBean!=null) {
            //用户信息
            avatar.setImageUrl(userBean.getAvatar(), R.drawable.icon_no_header);
            name.setText(userBean.getNickname());
        }

    }
}
