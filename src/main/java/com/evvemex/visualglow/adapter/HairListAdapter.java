/*
 * Binds hairstyle cards in one of two layouts, a list card (type 1) or a waterfall card (type 2),
 * chosen by each HairStyleMultBean's item type. convert unwraps the HairInfoBean and hands it to
 * the matching bind method. Both methods follow the same steps: choose a hot or new tag, then set
 * the title, user info, like widget and try-on count. The cover image is then sized from the first
 * hair entry's picture, keeping its aspect ratio at a width of half the screen minus 50dp. Rows
 * with no hair entries get a placeholder color instead of a picture.
 */
package com.evvemex.visualglow.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter.multi.HairStyleMultBean;
import com.evvemex.visualglow.bean.HairBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.PicBean;
import com.evvemex.visualglow.ui.widget.PriseLargeLayout;
import com.evvemex.visualglow.ui.widget.PriseSmallLayout;
import com.evvemex.visualglow.ui.widget.UserInfoLargeLayout;
import com.evvemex.visualglow.ui.widget.UserInfoSmallLayout;
import com.zeus.core.adapter.BaseMultiItemQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.utils.ConvertUtil;
import com.zeus.core.utils.ViewUtils;

import java.util.List;

public class HairListAdapter extends BaseMultiItemQuickAdapter<HairStyleMultBean, BaseViewHolder> {

    /**
     * Type 1 maps to the linear card layout and type 2 to the staggered one, matching the two
     * cases in convert.
     */
    public HairListAdapter() {
        super(null);
        addItemType(1, R.layout.item_hair_list_linear);
        addItemType(2, R.layout.item_hair_list_staggered);
    }

    @Override
    protected void convert(BaseViewHolder helper, HairStyleMultBean item, int position) {
        // Item types other than 1 and 2 bind nothing.
        switch (item.getItemType()) {
            case 1:
                //列表
                bindLinearData(helper, item.getHairStyleBean());
                break;
            case 2:
                //瀑布流
                bindStaggeredData(helper, item.getHairStyleBean());
                break;
        }
    }

    /**
     * 列表
     *
     * @param helper
     * @param item
     */
    private void bindLinearData(BaseViewHolder helper, HairInfoBean item) {
        // A null HairInfoBean skips all binding for the row.
        if (null != item) {
            GlideImageView ivPic = helper.getView(R.id.giv_pic);
            TextView tvWear = helper.getView(R.id.tv_wear);
            TextView tvVideo = helper.getView(R.id.tv_video);
            TextView tvPicCount = helper.getView(R.id.tv_pic_count);
            TextView tvTitle = helper.getView(R.id.tv_title);
            UserInfoLargeLayout userInfoLargeLayout = helper.getView(R.id.user_info);
            PriseLargeLayout priseLargeLayout = helper.getView(R.id.prise_layout);
            ImageView tag = helper.getView(R.id.iv_tag);
            // Hot takes precedence over new: an item flagged as both shows only the big hot tag,
            // and an item flagged as neither hides the tag view.
            if (item.getIs_hot() == 1) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.icon_tag_hot_big);
            } else if (item.getIs_new() == 1) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.icon_tag_new_big);
            } else {
                tag.setVisibility(View.GONE);
            }
            //设置标题
            tvTitle.setText(item.getContent());
            userInfoLargeLayout.setUserInfo(item.getUserinfo());
            priseLargeLayout.setData(item, 2);
            //设置试戴次数
            tvWear.setText(ConvertUtil.getNumber(item.getWear_cnt()) + " 试戴");
            List<HairBean> hairBeans = item.getHair();
            // The count label shows how many hair entries the item has, while the cover and video
            // badge come only from the first entry's picture.
            if (hairBeans != null && hairBeans.size() > 0) {
                tvPicCount.setVisibility(View.VISIBLE);
                tvPicCount.setText(hairBeans.size() + "");
                PicBean picBean = hairBeans.get(0).getMt_pic();
                if (picBean != null) {

                    if (picBean.getIs_video() == 1) {
                        tvVideo.setVisibility(View.VISIBLE);
                    } else {
                        tvVideo.setVisibility(View.GONE);
                    }
                    // The card width is half of what remains of the screen width after 50dp. For
                    // example, a 1080px screen on which 50dp is 150px gives (1080 - 150) / 2 =
                    // 465px.
                    int screenWidth = ViewUtils.getScreenWidth();
                    int viewWidth = (screenWidth - ViewUtils.dp2px(50)) / 2;
                    int width = picBean.getWidth();
                    int height = picBean.getHeight();
                    // Both sizes must be positive, since the ratio divides by width. The height
                    // follows the picture's aspect ratio: a 600x800 picture on a 465px card gives
                    // 465 * (800 / 600) = 620px.
                    if (height > 0 && width > 0) {
                        int viewHeight = (int) (viewWidth * (height * 1.0f / width));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                        ivPic.setLayoutParams(params);
                    } else {
                        // The fallback height is 0.5625, that is 9/16, of the width, so a 465px
                        // card gets 261.5625, truncated to 261px.
                        int viewHeight = (int) (viewWidth * 0.5625f);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                        ivPic.setLayoutParams(params);
                    }
                    ivPic.setImageUrl(picBean.getUrl());
                }

            } else {
                tvPicCount.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                // With no hair entries, the count and video badge are hidden and the image gets a
                // solid placeholder color from resources instead of a URL. Its layout size is not
                // changed here.
                ivPic.setImageDrawable(new ColorDrawable(getRecyclerView().getContext().getResources().getColor(R.color.zeus_placeholder)));
            }

        }
    }

    /**
     * 瀑布流
     *
     * @param helper
     * @param item
     */
    private void bindStaggeredData(BaseViewHolder helper, HairInfoBean item) {
        // Same steps as bindLinearData, but with the staggered layout's view ids, the small tag
        // drawables, and the small user-info and like widgets; priseSmallLayout.setData takes only
        // the item.
        if (null != item) {
            GlideImageView ivPic = helper.getView(R.id.giv_staggered_pic);
            TextView tvWear = helper.getView(R.id.tv_staggered_wear);
            TextView tvVideo = helper.getView(R.id.tv_staggered_video);
            TextView tvPicCount = helper.getView(R.id.tv_pic_staggered_count);
            TextView tvTitle = helper.getView(R.id.tv_staggered_title);
            UserInfoSmallLayout userInfoSmallLayout = helper.getView(R.id.user_staggered_info);
            PriseSmallLayout priseSmallLayout = helper.getView(R.id.prise_staggered_layout);
            ImageView tag = helper.getView(R.id.iv_staggered_tag);
            if (item.getIs_hot() == 1) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.icon_tag_hot_small);
            } else if (item.getIs_new() == 1) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.icon_tag_new_small);
            } else {
                tag.setVisibility(View.GONE);
            }
            //设置标题
            tvTitle.setText(item.getContent());
            userInfoSmallLayout.setUserInfo(item.getUserinfo());
            priseSmallLayout.setData(item);

            //设置试戴次数
            tvWear.setText(ConvertUtil.getNumber(item.getWear_cnt()) + " 试戴");
            List<HairBean> hairBeans = item.getHair();
            if (hairBeans != null && hairBeans.size() > 0) {
                tvPicCount.setVisibility(View.VISIBLE);
                tvPicCount.setText(hairBeans.size() + "");
                PicBean picBean = hairBeans.get(0).getMt_pic();
                if (picBean != null) {
                    if (picBean.getIs_video() == 1) {
                        tvVideo.setVisibility(View.VISIBLE);
                    } else {
                        tvVideo.setVisibility(View.GONE);
                    }
                    // The same sizing formula as the linear card: half the screen after 50dp, with
                    // the height scaled from the picture, or 9/16 of the width when a size is
                    // missing.
                    int screenWidth = ViewUtils.getScreenWidth();
                    int viewWidth = (screenWidth - ViewUtils.dp2px(50)) / 2;
                    int width = picBean.getWidth();
                    int height = picBean.getHeight();
                    if (height > 0 && width > 0) {
                        int viewHeight = (int) (viewWidth * (height * 1.0f / width));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                        ivPic.setLayoutParams(params);
                    } else {
                        int viewHeight = (int) (viewWidth * 0.5625f);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                        ivPic.setLayoutParams(params);
                    }

                    ivPic.setImageUrl(picBean.getUrl());
                }

            } else {
                tvPicCount.setVisibility(View.GONE);
                tvVideo.setVisibility(View.GONE);
                ivPic.setImageDrawable(new ColorDrawable(getRecyclerView().getContext().getResources().getColor(R.color.zeus_placeholder)));
            }

        }
    }

}
