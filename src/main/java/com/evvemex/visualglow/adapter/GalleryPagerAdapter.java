/*
 * Shows drawable resources as full pages in a ViewPager. addAll appends resource ids and notifies
 * the pager. instantiateItem builds a new center-cropped ImageView for each page the pager
 * requests, and destroyItem removes it.
 */
package com.evvemex.visualglow.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture page per drawable resource.
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Drawable resource ids in page order. The adapter only appends to this list.
     */
    private List<Integer> mDrawables = new ArrayList<>();

    public GalleryPagerAdapter(Context context) {
        mContext = context;
    }

    public void addAll(List<Integer> drawables) {
        mDrawables.addAll(drawables);
        // Without this call an attached ViewPager would keep its old getCount.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDrawables.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its ImageView, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        // Fills the whole page and crops the edges when the aspect ratios differ.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(mDrawables.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
