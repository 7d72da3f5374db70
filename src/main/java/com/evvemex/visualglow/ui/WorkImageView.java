/*
 * An ImageView subclass whose constructors only pass their arguments to ImageView, with no drawing
 * or behavior of its own.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WorkImageView extends ImageView {
    private final int SELECTED_HEAD_DIM = 20;
    private int       mHeaderSize;

    public WorkImageView(Context context) {
        super(context);
    }

    public WorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public WorkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

}
