/*
 * Binds hairstyle category tiles, each with an image, a name and a new badge, and opens
 * HairStyleListActivity through AppUtil.launchActivityZoom when a tile is tapped. The tap passes
 * the tapped position together with the adapter's whole category list in a Bundle.
 */
package com.evvemex.visualglow.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.HairStyleListActivity;
import com.evvemex.visualglow.bean.HairCateBean;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.alpha.AlphaRelativeLayout;
import com.zeus.core.ui.widget.GlideImageView;

import java.io.Serializable;

/**
 * 发型分类
 */
public class HairStyleCategoryAdapter extends BaseQuickAdapter<HairCateBean, BaseViewHolder> {

    public HairStyleCategoryAdapter() {
        super(R.layout.item_hairstyle_category);
    }


    @Override
    protected void convert(BaseViewHolder helper, HairCateBean item, final int position) {
        GlideImageView ivImage = helper.getView(R.id.giv_image);
        TextView tvName = helper.getView(R.id.tv_name);
        final AlphaRelativeLayout rlItem = helper.getView(R.id.rl_item);
        ImageView new_item = helper.getView(R.id.iv_is_new);
        // Only is_new equal to 1 shows the badge. Both branches set visibility so a recycled tile
        // does not keep the previous state.
        if (item.getIs_new() == 1) {
            new_item.setVisibility(View.VISIBLE);
        } else {
            new_item.setVisibility(View.GONE);
        }
        ivImage.setImageUrl(item.getPic());
        tvName.setText(item.getName());
        // position is the value captured when this row was bound. The list from getData is cast to
        // Serializable, so the list given to the adapter must be a serializable implementation or
        // the cast fails.
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到列表界面
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("datas", (Serializable) getData());
                AppUtil.launchActivityZoom(getRecyclerView().getContext(), HairStyleListActivity.class, bundle);
            }
        });
    }
}
