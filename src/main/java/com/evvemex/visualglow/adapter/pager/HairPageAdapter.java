/*
 * Pages through pictures with Glide. Each page is a new ImageView that shows the whole picture,
 * loaded from the ImageAttr's path when it is non-empty and from its url otherwise. destroyItem
 * removes the view.
 */
package com.evvemex.visualglow.adapter.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zeus.core.Image.ImageAttr;

import java.util.List;

/**
 * One picture page per ImageAttr: its original picture when there is one, else its url.
 */
public class HairPageAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageAttr> mImages;

    public HairPageAdapter(Context context, List<ImageAttr> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // Shows the whole picture, with bars where its aspect ratio differs from the page's.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageAttr attr = mImages.get(position);
        // A null or zero-length path falls back to url. Glide loads in the background and fills
        // the view when the picture is ready.
        Glide.with(mContext).load(TextUtils.isEmpty(attr.path) ? attr.url : attr.path).into(imageView);
        // Added with MATCH_PARENT in both directions so the view covers the whole page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
