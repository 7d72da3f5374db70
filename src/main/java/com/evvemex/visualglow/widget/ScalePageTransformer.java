package com.evvemex.visualglow.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Gallery effect: the centred page is full size, a page one step away is drawn at MIN_SCALE.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
