/*
 * Binds home-screen hairstyle tiles with a lock overlay, an optional colored tag and a cover image
 * whose aspect ratio comes from the first hair entry's picture. The isShowLock flag is true by
 * default and changed through setShowLock. It decides whether locked items show the overlay at
 * all.
 */
package com.evvemex.visualglow.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.PicBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

/**
 * 首页发型页面
 */
public class MainHairAdapter extends BaseQuickAdapter<HairInfoBean, BaseViewHolder> {

    private boolean isShowLock;

    public MainHairAdapter() {
        super(R.layout.item_main_hair);
        isShowLock = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, HairInfoBean item, int position) {
        GlideImageView bv_hair = helper.getView(R.id.bv_hair);
        TextView tvTag = helper.getView(R.id.tv_tag);
        FrameLayout flLock = helper.getView(R.id.fl_lock);
        // The overlay appears only when locking is enabled and the item's is_lock is 1.
        if (isShowLock) {
            if (item.getIs_lock() == 1) {
                flLock.setVisibility(View.VISIBLE);
            } else {
                flLock.setVisibility(View.GONE);
            }
        } else {
            flLock.setVisibility(View.GONE);
        }

        if (item.getTag_info() != null) {
            // Color.parseColor throws for a color string it cannot parse. In that case the catch
            // falls back to the tag_hot color, keeping the visibility and text already set.
            try {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(item.getTag_info().getName());
                tvTag.setBackgroundColor(Color.parseColor(item.getTag_info().getBg()));
            } catch (Exception e) {
                tvTag.setBackgroundResource(R.color.tag_hot);
            }
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // 16/9 is the default ratio, used when there are no hair entries. When the first entry has
        // a picture, its getRadio value replaces the default before setRatio.
        float ratio = 16 / 9f;
        List<HairBean> hairBeans = item.getHair();
        if (hairBeans != null && hairBeans.size() > 0) {
            PicBean picBean = hairBeans.get(0).getMt_pic();
            if (picBean != null) {
                ratio = picBean.getRadio();
                bv_hair.setImageUrl(picBean.getThumb());
            } else {
                bv_hair.setImageUrl("");
            }
        } else {
            bv_hair.setImageDrawable(new ColorDrawable(getRecyclerView().getContext().getResources().getColor(R.color.zeus_placeholder)));
        }
        bv_hair.setRatio(ratio);

    }

    /**
     * The flag is read only in convert, so a change appears on rows as they are next bound.
     */
    public void setShowLock(boolean showLock) {
        isShowLock = showLock;
    }

}
