/*
 * Turns a stock SeekBar upright by swapping width and height when it measures and sizes, rotating
 * the canvas before drawing, and computing progress itself from the touch's vertical position.
 * Each progress change re-runs the size pass so the thumb follows.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: the bottom is 0 and the top the maximum.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays its track along its width, so it is handed the height as the width.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // After measuring with swapped specs, the result is swapped back so the view stands tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // A -90° turn maps left-to-right onto bottom-to-top, and the translate moves the rotated
        // drawing back into the view's bounds.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Running the size pass again with the current size makes the superclass place the thumb
        // for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // For example, with max 100 and height 200, a touch at y 50 gives 100 - 25 = 75.
                // Touches past either end give values outside 0..max, which ProgressBar clamps.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            default:
                break;
        }
        // The event is consumed while enabled so the view keeps the rest of the gesture.
        return true;
    }
}
