/*
 * A full-width image view showing one fixed banner drawable; adjustViewBounds lets its
 * wrap-content height follow the drawable's aspect ratio, while FIT_XY stretches the picture to
 * the bounds.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvemex.visualglow.R;

/**
 * The banner above the campaign's list of works.
 */
public class HallowmasHeader extends ImageView {

    public HallowmasHeader(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_XY);
        setImageResource(R.drawable.bg_hallowmas_header);
    }
}
