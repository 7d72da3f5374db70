/*
 * Shows one image per item, loaded from the item's post picture URL into the GlideImageView of the
 * item_post_hair row layout.
 */
package com.evvemex.visualglow.adapter;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.PoseHairBean;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

public class PoseHairAdapter extends BaseQuickAdapter<PoseHairBean, BaseViewHolder> {

    public PoseHairAdapter() {
        super(R.layout.item_post_hair);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoseHairBean item, int position) {

        GlideImageView postImage = helper.getView(R.id.giv_image);

        postImage.setImageUrl(item.getPost_pic());

    }


}
