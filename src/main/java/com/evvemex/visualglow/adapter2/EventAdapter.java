/*
 * Binds each EventModel into an item_event row with its picture and banner title. Only the row at
 * position 0 shows the "new" badge. Tapping the picture opens WebActivity with the event URL and
 * banner as extras, but only when the URL is non-empty.
 */
package com.evvemex.visualglow.adapter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.model.EventModel;
import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.adapter.BaseViewHolder;

import java.util.List;

public class EventAdapter extends BaseQuickAdapter<EventModel, BaseViewHolder> {
    public EventAdapter(@Nullable List<EventModel> data) {
        super(R.layout.item_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EventModel model, int position) {
        GlideImageView imageView = (GlideImageView) helper.getView(R.id.giv_image);
        ImageView iv_new = (ImageView) helper.getView(R.id.iv_new);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        imageView.setColorFilter();
        imageView.setImageUrl(model.getPic());
        // Visibility is set in both branches because recycled rows may still show the badge from a
        // previous bind.
        if (position == 0) {
            iv_new.setVisibility(View.VISIBLE);
        } else {
            iv_new.setVisibility(View.GONE);
        }
        tv_title.setText(model.getBanner());
        // A new listener is set on each bind, capturing this row's model, so a recycled view never
        // opens an earlier event.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(model.getUrl())) {
                    Bundle bundle = new Bundle();
                    // WebActivity receives its page address under url_key and its header text
                    // under title_key.
                    bundle.putString("url_key", model.getUrl());
                    bundle.putString("title_key", model.getBanner());
                    AppUtil.launchActivityZoom(getRecyclerView().getContext(), WebActivity.class, bundle);
                }
            }
        });
    }
}
