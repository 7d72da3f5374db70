/*
 * Binds each ActivityBean into an item_super_show row by loading the URL of its first picture into
 * the giv_pic image view; a null or empty picture list gives an empty URL.
 */
package com.evvemex.visualglow.adapter2;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ActivityBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

public class ActivityInfoAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityInfoAdapter() {
        super(R.layout.item_super_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item, int position) {
        GlideImageView imageView = (GlideImageView) helper.getView(R.id.giv_pic);
        // With no pictures the image view is cleared.
        if (item.getPics() != null && item.getPics().size() > 0) {
            // Only index 0 is read, so any further pictures in the list are never shown in this
            // row.
            imageView.setImageUrl(item.getPics().get(0).getUrl());
        } else {
            imageView.setImageUrl("");
        }
    }
}
