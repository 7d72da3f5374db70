package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Rounded (or oval) drawable of a bitmap resource, on com.makeramen's RoundedDrawable.
 */
public class RoundedDrawable extends com.makeramen.roundedimageview.RoundedDrawable {

    public RoundedDrawable(Context context, int resId) {
        super(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
