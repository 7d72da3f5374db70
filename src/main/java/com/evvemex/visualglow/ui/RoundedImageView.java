package com.evvemex.visualglow.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.evvemex.visualglow.R;

/**
 * Rounded image view (corners, oval, border from com.makeramen) that can show a selected frame.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selected draws a 2dp frame in rounded_image_selected along the rounded outline; unselected
     * removes it.
     */
    public void changeSelected(boolean selected) {
        if (selected) {
            setBorderColor(getResources().getColor(R.color.rounded_image_selected));
            setBorderWidth(2 * getResources().getDisplayMetrics().density);
        } else {
            setBorderWidth(0f);
        }
    }
}
