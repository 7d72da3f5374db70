package com.zeus.core.ui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that turns half transparent while pressed.
 */
public class AlphaRelativeLayout extends RelativeLayout {

    private final AlphaViewHelper mAlphaHelper = new AlphaViewHelper(this);

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The super constructor may set the state before the helper exists.
        if (mAlphaHelper != null) {
            mAlphaHelper.onPressedChanged(pressed);
        }
    }
}
