/*
 * Shows one centre-cropped image per URL in a ViewPager. It also keeps a slot list, indexed by
 * position, of the pages currently attached, which getCardViewAt hands to a card transformer.
 * instantiateItem fills a slot and destroyItem empties it, so a slot is null while its page is
 * detached.
 */
package com.evvemex.visualglow.adapter2;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zeus.core.ui.widget.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture card per URL. Live cards are kept by position for the ShadowTransformer.
 */
public class FeaturePagerAdapter extends PagerAdapter implements CardAdapter {

    private List<String> mPics;
    /**
     * Gets one null slot per picture in the constructor so that set(position, ...) works; nothing
     * here grows it afterwards.
     */
    private List<View> mViews = new ArrayList<>();

    public FeaturePagerAdapter(List<String> pics) {
        mPics = pics;
        for (int i = 0; i < getCount(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        return mPics == null ? 0 : mPics.size();
    }

    @Override
    public View getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call creates a new image view, so pages are not reused.
        GlideImageView view = new GlideImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageUrl(mPics.get(position));
        container.addView(view);
        mViews.set(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }
}
