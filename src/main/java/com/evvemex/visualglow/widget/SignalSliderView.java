package com.evvemex.visualglow.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The beauty strength slider: 6 stops, index 0 being off. Besides touch, it follows the swipes
 * over the picture (updateIndex).
 */
public class SignalSliderView extends RangeSliderView {

    public SignalSliderView(Context context, AttributeSet attrs) {
        super(context, attrs, 6);
    }

    /** Moves offset stops up (isAdd) or down, stopping at either end. */
    public void updateIndex(int offset, boolean isAdd) {
        setIndex(getIndex() + (isAdd ? offset : -offset));
    }
}
