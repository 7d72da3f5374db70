/*
 * Renders each hair item as an image in a three-column grid, sizing the view from the first hair
 * picture's aspect ratio before loading its URL.
 */
package com.evvemex.visualglow.adapter;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.PicBean;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ViewUtils;

import java.util.List;

public class HairAdapter extends BaseQuickAdapter<HairInfoBean, BaseViewHolder> {

    public HairAdapter() {
        super(R.layout.item_main_hair);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairInfoBean item, int position) {
        GlideImageView pic_image = helper.getView(R.id.bv_hair);
        if (item != null) {
            List<HairBean> hair = item.getHair();
            if (hair != null && hair.size() > 0) {
                PicBean mt_pic = hair.get(0).getMt_pic();
                if (mt_pic != null) {
                    // A third of the screen width left after 64dp is removed: a 1080px screen with
                    // 64dp at 192px gives (1080 − 192) / 3 = 296.
                    int width = (ViewUtils.getScreenWidth() - ViewUtils.dp2px(64)) / 3;
                    int w = mt_pic.getWidth();
                    int h = mt_pic.getHeight();
                    if (h > 0 && w > 0) {
                        // Float division keeps the ratio: a 600 by 800 picture at width 296 gets
                        // height 296 × 800 / 600 ≈ 394.
                        int height = (int) (width * (h * 1.0f / w));
                        pic_image.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    } else {//默认9比16
                        // Used when either size is zero or below; width 296 gives 166.
                        int height = (int) (width * 9 / 16f);
                        pic_image.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    }
                    pic_image.setImageUrl(mt_pic.getUrl());
                } else {
                    // Same width and fallback height as above when the first entry has no picture.
                    int width = (ViewUtils.getScreenWidth() - ViewUtils.dp2px(64)) / 3;
                    pic_image.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 9 / 16f)));
                    pic_image.setImageUrl("");
                }
            } else {
                // An item with no hair entries shows a plain placeholder colour and no size
                // change.
                pic_image.setImageDrawable(new ColorDrawable(getRecyclerView().getContext().getResources().getColor(R.color.zeus_placeholder)));
            }
        }

    }
}
