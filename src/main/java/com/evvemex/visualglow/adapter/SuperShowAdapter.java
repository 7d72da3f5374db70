/*
 * Binds showcase rows, loading the URL of each BannerBean's first picture into a GlideImageView.
 */
package com.evvemex.visualglow.adapter;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.BannerBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

public class SuperShowAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public SuperShowAdapter() {
        super(R.layout.item_super_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item, int position) {
        GlideImageView pic= helper.getView(R.id.giv_pic);
        // With a null or empty picture list, no URL is set.
        if(item.getPic()!=null && item.getPic().size()>0){
            pic.setImageUrl(item.getPic().get(0).getUrl());
        }
    }
}
