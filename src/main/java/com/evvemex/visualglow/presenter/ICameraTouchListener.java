package com.evvemex.visualglow.presenter;

import android.view.View;

/**
 * What CameraTouchView reports: a tap (onClick), a horizontal swipe of whole steps to the right
 * (isAdd) or left, and the end of touching (3 s after the finger lifts).
 */
public interface ICameraTouchListener extends View.OnClickListener {
    void onOffsetChanged(int offset, boolean isAdd);

    void onStopTouch();
}
