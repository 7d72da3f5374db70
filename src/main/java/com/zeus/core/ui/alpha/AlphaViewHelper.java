package com.zeus.core.ui.alpha;

import android.view.View;

/**
 * Dims a view to half of its alpha while it is pressed and gives the alpha back on release, so
 * an alpha set by the caller (e.g. a fade) survives a press.
 */
final class AlphaViewHelper {

    private static final float PRESSED_ALPHA = 0.5f;

    private final View mView;
    private float mNormalAlpha = 1f;
    private boolean mDimmed;

    AlphaViewHelper(View view) {
        mView = view;
    }

    void onPressedChanged(boolean pressed) {
        if (pressed && !mDimmed) {
            mNormalAlpha = mView.getAlpha();
            mDimmed = true;
            mView.setAlpha(mNormalAlpha * PRESSED_ALPHA);
        } else if (!pressed && mDimmed) {
            mDimmed = false;
            mView.setAlpha(mNormalAlpha);
        }
    }
}
