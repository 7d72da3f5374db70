/*
 * Pages a ViewPager over ImageViews that the caller builds. instantiateItem adds the view at a
 * position to the container and returns it as the page key, and destroyItem removes that view
 * again.
 */
package com.evvemex.visualglow.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The recommend dialog's pages: one picture each.
 */
public class RecommendAdapter extends PagerAdapter {

    /**
     * The caller owns these views, and they are reused each time their page returns. A view can
     * have only one parent at a time.
     */
    private List<ImageView> mImageViews;

    public RecommendAdapter(List<ImageView> imageViews) {
        mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        return mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mImageViews.get(position));
        return mImageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position instead of using the passed object; here both refer to the same
        // view.
        container.removeView(mImageViews.get(position));
    }
}
