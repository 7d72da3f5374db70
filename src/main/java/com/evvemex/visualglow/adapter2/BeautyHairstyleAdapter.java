/*
 * Shows each DailyMainModel as a hairstyle thumbnail in a list row and opens the feature detail
 * screen when the image is tapped. The image URL is the hair info's single thumbnail, or, if that
 * is empty, the first entry of its comma-separated thumbnail list. The tapped model is passed to
 * the detail screen as a serialized bundle extra.
 */
package com.evvemex.visualglow.adapter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.FeatureDetailActivity;
import com.evvemex.visualglow.model.DailyMainModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class BeautyHairstyleAdapter extends BaseQuickAdapter<DailyMainModel, BaseViewHolder> {

    public BeautyHairstyleAdapter(@Nullable List<DailyMainModel> data) {
        super(R.layout.item_beauty_hairstyle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DailyMainModel model, int position) {
        GlideImageView glideImageView = helper.getView(R.id.giv_hairstyle);
        // The comma-separated list is read only when the single thumbnail is empty; for example
        // "a.jpg,b.jpg" shows a.jpg. If both are empty, setImageUrl is not called for this row.
        if (TextUtils.isEmpty(model.getHairinfo().getPic_thumb())) {
            String hairPics = model.getHairinfo().getPics_thumb();
            if (!TextUtils.isEmpty(hairPics)) {
                String[] strs = hairPics.split(",");
                // The length check matters: ",".split(",") drops trailing empty strings and
                // returns an empty array, so strs[0] would throw.
                if (null != strs && strs.length > 0) {
                    glideImageView.setImageUrl(strs[0]);
                }
            }
        } else {
            glideImageView.setImageUrl(model.getHairinfo().getPic_thumb());
        }
        glideImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the whole model under the key "production".
                bundle.putSerializable("production", model);
                AppUtil.launchActivityZoom(mContext, FeatureDetailActivity.class, bundle);
            }
        });
    }
}
