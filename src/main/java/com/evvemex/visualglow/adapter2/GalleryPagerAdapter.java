/*
 * Supplies pager pages that each show one image URL from the list with rounded corners. getView
 * reuses a passed convertView as the image view or builds a new GlideImageView, and records the
 * page index under the tag_position key. It then asks Glide to load the URL center-cropped with
 * every cache form kept on disk. A null list gives zero pages.
 */
package com.evvemex.visualglow.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.RoundedImageView;
import com.zeus.core.ui.widget.GlideImageView;

import java.util.List;

public class GalleryPagerAdapter extends BasePageradapter {

    private List<String> data;
    private Context mContext;

    public GalleryPagerAdapter(Context context, List<String> data) {
        this.data = data;
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        RoundedImageView imageView;
        if (convertView == null) {
            imageView = new GlideImageView(mContext);
        } else {
            // The cast relies on every recycled view coming from this method, which only creates
            // GlideImageView.
            imageView = (GlideImageView) convertView;
        }
        imageView.setCornerRadius(10.0F);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(R.id.tag_position, position);
        Glide.with(mContext)
                .load(data.get(position))
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }
}
