/*
 * Fills each row of the event list with its thumbnail, name, description and a five-star score.
 * convert reads the item's score and picks one of three drawables for each star. icon_point_1 goes
 * to whole points, icon_point_2 to the star holding a fractional part, and icon_point_3 to the
 * rest.
 */
package com.evvemex.visualglow.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.bean.ActivityBean;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

public class HallowmasAdapter extends BaseQuickAdapter<ActivityBean.Item, BaseViewHolder> {

    public HallowmasAdapter() {
        super(R.layout.item_hallowmas);
    }

    /**
     * All five stars are set on every call, so a recycled row never keeps a previous item's stars.
     */
    @Override
    protected void convert(BaseViewHolder helper,  ActivityBean.Item item, int position) {
        GlideImageView image = (GlideImageView) helper.getView(R.id.giv_image);
        TextView title = (TextView) helper.getView(R.id.tv_title);
        TextView description = (TextView) helper.getView(R.id.tv_description);
        ImageView star1 = (ImageView) helper.getView(R.id.iv_star1);
        ImageView star2 = (ImageView) helper.getView(R.id.iv_star2);
        ImageView star3 = (ImageView) helper.getView(R.id.iv_star3);
        ImageView star4 = (ImageView) helper.getView(R.id.iv_star4);
        ImageView star5 = (ImageView) helper.getView(R.id.iv_star5);
        image.setImageUrl(item.getPics_thumb());
        title.setText(item.getName());
        description.setText(item.getDescription());
        // Worked example: a score of 3.4 matches the 3-to-4 range. Stars 1 to 3 get icon_point_1,
        // star 4 gets icon_point_2, and star 5 gets icon_point_3.
        float score = item.getScore();
        // Whole scores are compared exactly; a fractional score falls into the open range just
        // above the whole number below it.
        if (score == 1f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_3);
            star3.setImageResource(R.drawable.icon_point_3);
            star4.setImageResource(R.drawable.icon_point_3);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score > 1f && score < 2f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_2);
            star3.setImageResource(R.drawable.icon_point_3);
            star4.setImageResource(R.drawable.icon_point_3);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score == 2f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_3);
            star4.setImageResource(R.drawable.icon_point_3);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score > 2f && score < 3f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_2);
            star4.setImageResource(R.drawable.icon_point_3);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score == 3f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_1);
            star4.setImageResource(R.drawable.icon_point_3);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score > 3f && score < 4f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_1);
            star4.setImageResource(R.drawable.icon_point_2);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score == 4f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_1);
            star4.setImageResource(R.drawable.icon_point_1);
            star5.setImageResource(R.drawable.icon_point_3);
        } else if (score > 4f && score < 5f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_1);
            star4.setImageResource(R.drawable.icon_point_1);
            star5.setImageResource(R.drawable.icon_point_2);
        } else if (score >= 5f) {
            star1.setImageResource(R.drawable.icon_point_1);
            star2.setImageResource(R.drawable.icon_point_1);
            star3.setImageResource(R.drawable.icon_point_1);
            star4.setImageResource(R.drawable.icon_point_1);
            star5.setImageResource(R.drawable.icon_point_1);
        } else {
            // The remaining scores are those below 1 and NaN. Above 0, for example 0.5, star 1
            // gets icon_point_2. At 0, below 0 or NaN, the comparison is false and all five stars
            // get icon_point_3.
            star1.setImageResource(score > 0f ? R.drawable.icon_point_2 : R.drawable.icon_point_3);
            star2.setImageResource(R.drawable.icon_point_3);
            star3.setImageResource(R.drawable.icon_point_3);
            star4.setImageResource(R.drawable.icon_point_3);
            star5.setImageResource(R.drawable.icon_point_3);
        }
    }
}
