/*
 * Binds hair-style entries into a staggered two-column grid, showing a hot or new tag, the text, a
 * like widget, the try-on count and a cover image taken from the first hair entry. The cover's
 * height is scaled to the picture's aspect ratio, so every column has the same width while heights
 * vary. An entry with no hair list shows a plain placeholder colour and no count or video badge.
 */
package com.evvemex.visualglow.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.ui.widget.PriseSmallLayout;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.ViewUtils;

import java.util.List;

public class MoreHairStyleAdapter extends BaseQuickAdapter<HairInfoBean, BaseViewHolder> {

    public MoreHairStyleAdapter() {
        super(R.layout.item_hair_more_staggered);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairInfoBean item, int position) {
        GlideImageView pic = helper.getView(R.id.giv_staggered_pic);
        TextView wear = helper.getView(R.id.tv_staggered_wear);
        TextView video = helper.getView(R.id.tv_staggered_video);
        TextView picCount = helper.getView(R.id.tv_pic_staggered_count);
        TextView title = helper.getView(R.id.tv_staggered_title);
        PriseSmallLayout prise = helper.getView(R.id.prise_staggered_layout);
        ImageView tag = helper.getView(R.id.iv_staggered_tag);

        // Hot wins over new when both flags are 1. Otherwise the tag is hidden, so a reused row
        // drops an old tag.
        if(item.getIs_hot() == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.icon_tag_hot_small);
        } else if(item.getIs_new() == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.icon_tag_new_small);
        } else {
            tag.setVisibility(View.GONE);
        }
        title.setText(item.getContent());
        prise.setData(item);
        wear.setText(ConvertUtil.getNumber(item.getWear_cnt()) + " 试戴");

        List<HairBean> hairBeans = item.getHair();
        if(hairBeans != null && hairBeans.size() > 0) {
            picCount.setVisibility(View.VISIBLE);
            // The "" + turns the int into a String; passing a bare int to setText would be read as
            // a string resource id.
            picCount.setText("" + hairBeans.size());

            PicBean picBean = hairBeans.get(0).getMt_pic();
            // A null picture on the first entry hides the video badge and clears the image.
            if(picBean != null) {
                if(picBean.getIs_video() == 1) {
                    video.setVisibility(View.VISIBLE);
                } else {
                    video.setVisibility(View.GONE);
                }

                // The column width is the screen width minus 50dp, halved for two columns.
                int imageWith = (ViewUtils.getScreenWidth() - ViewUtils.dp2px(50)) / 2;
                int imageH = 0;
                int imageW = picBean.getWidth();
                int imageH2 = picBean.getHeight();
                // Example: with a 500px column and a 800x1200 picture, the height is 1200/800*500
                // = 750px. A zero or missing size falls back to 16:9, so 500 gives 281px.
                if(imageH2 > 0 && imageW > 0) {
                    imageH = (int) (( imageH2 * 1.0f / imageW ) * imageWith);
                    pic.setLayoutParams(new FrameLayout.LayoutParams(imageWith, imageH));
                } else {
                    imageH = (int) ( ( 9 * 1.0f / 16 ) * imageWith);
                    pic.setLayoutParams(new FrameLayout.LayoutParams(imageWith, imageH));
                }
                pic.setImageUrl(picBean.getUrl());

            } else {
                video.setVisibility(View.GONE);
                pic.setImageUrl("");
            }
        } else {
            picCount.setVisibility(View.GONE);
            video.setVisibility(View.GONE);
            // A flat colour from the zeus_placeholder resource stands in for the missing cover.
            pic.setImageDrawable(new ColorDrawable(getRecyclerView().getContext().getResources().getColor(R.color.zeus_placeholder)));
        }
    }

}
