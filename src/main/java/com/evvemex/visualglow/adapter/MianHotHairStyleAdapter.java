/*
 * Binds hot hair-style cards: title, author, praise block, try-on count, picture count, video
 * marker and a cover image. The cover is half the screen width minus 50dp of margins, and its
 * height follows the picture's aspect ratio or falls back to 9:16. The first three positions get a
 * hot tag.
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
import com.evvemex.visualglow.bean.HairStyleBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.ui.widget.PriseSmallLayout;
import com.evvemex.visualglow.ui.widget.UserInfoSmallLayout;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.ViewUtils;

import java.util.List;

public class MianHotHairStyleAdapter extends BaseQuickAdapter<HairStyleBean, BaseViewHolder> {

    public MianHotHairStyleAdapter() {
        super(R.layout.item_hot_hair_style);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairStyleBean item, int position) {
        GlideImageView pic = helper.getView(R.id.giv_pic);
        TextView wear = helper.getView(R.id.tv_wear);
        TextView video = helper.getView(R.id.tv_video);
        TextView picCount = helper.getView(R.id.tv_pic_count);
        TextView title = helper.getView(R.id.tv_title);
        UserInfoSmallLayout userInfo = helper.getView(R.id.user_info);
        PriseSmallLayout prise = helper.getView(R.id.prise_layout);
        ImageView hotTag = helper.getView(R.id.iv_hot_tag);
        // Positions 0, 1 and 2 show the hot tag; every later position hides it.
        if (position < 3)
            hotTag.setVisibility(View.VISIBLE);
        else
            hotTag.setVisibility(View.GONE);

        title.setText(item.getTitle());
        userInfo.setUserInfo(item.getUserinfo());

        HairInfoBean hairinfo = item.getHairinfo();
        // With a null hairinfo nothing below runs, so the praise block, counts, video marker and
        // cover are not touched for this row.
        if (hairinfo != null) {
            prise.setData(hairinfo);
            wear.setText(ConvertUtil.getNumber(hairinfo.getWear_cnt()) + " 试戴");
            List<HairBean> hairBeans = hairinfo.getHair();
            if (hairBeans != null && hairBeans.size() > 0) {
                picCount.setVisibility(View.VISIBLE);
                // The count shown is the number of HairBean entries, not the number of pictures
                // inside them.
                picCount.setText(hairBeans.size() + "");
                PicBean picBean = hairBeans.get(0).getMt_pic();
                if (picBean != null) {
                    if (picBean.getIs_video() == 1) {
                        video.setVisibility(View.VISIBLE);
                    } else {
                        video.setVisibility(View.GONE);
                    }

                    // Two columns share the width left after 50dp of margins, e.g. a 1080px screen
                    // with dp2px(50) returning 150 gives (1080 - 150) / 2 = 465.
                    int width = (ViewUtils.getScreenWidth() - ViewUtils.dp2px(50)) / 2;
                    int picWidth = picBean.getWidth();
                    int picHeight = picBean.getHeight();
                    int height;
                    if (picHeight > 0 && picWidth > 0) {
                        // Height scales by the picture's height-to-width ratio, e.g. an 800×1200
                        // picture at width 465 has a scale of 1.5 and gets height 697.
                        float scale = picHeight * 1.0f / picWidth;
                        height = (int) (width * scale);
                        pic.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    } else {
                        // Missing or non-positive dimensions fall back to a 9:16 box, e.g. 465 ×
                        // 0.5625 = 261.56, truncated to 261.
                        height = (int) (width * 0.5625f);
                        pic.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    }
                    pic.setImageUrl(picBean.getUrl());
                } else {
                    video.setVisibility(View.GONE);
                    // Without a first picture the cover gets an empty URL and keeps its current
                    // layout size.
                    pic.setImageUrl("");
                }
            } else {
                picCount.setVisibility(View.GONE);
                video.setVisibility(View.GONE);
                // With no hair entries the cover shows a plain placeholder-color drawable instead
                // of loading an image.
                pic.setImageDrawable(new ColorDrawable(getRecyclerView().getContext().getResources().getColor(R.color.zeus_placeholder)));
            }
        }
    }
}
