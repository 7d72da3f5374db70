package com.evvemex.visualglow.filter;

import android.content.Context;

/**
 * Skin smoothing of the camera preview, by level.
 */
public class HFBeautyFilter extends HFImageFilter {

    private int mBeautyLevel;

    public HFBeautyFilter(Context context) {
    }

    public void setBeautyLevel(int level) {
        mBeautyLevel = level;
    }
}
