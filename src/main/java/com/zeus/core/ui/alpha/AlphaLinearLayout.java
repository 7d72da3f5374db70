package com.zeus.core.ui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that turns half transparent while pressed.
 */
public class AlphaLinearLayout extends LinearLayout {

    private final AlphaViewHelper mAlphaHelper = new AlphaViewHelper(this);

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
