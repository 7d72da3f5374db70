package com.evvemex.visualglow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of evenly spaced stops (10 here) on a line; the chosen stop is drawn larger. Touching or
 * dragging picks the nearest stop, and each new stop is reported to the listener by its index.
 */
public class RangeSliderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mCount;
    private int mIndex;
    private OnSlideListener mOnSlideListener;

    public RangeSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 10);
    }

    protected RangeSliderView(Context context, AttributeSet attrs, int count) {
        super(context, attrs);
        mCount = count;
        mPaint.setColor(Color.WHITE);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    /** Puts the slider on a stop and reports it. */
    public void setInitialIndex(int index) {
        mIndex = -1;
        setIndex(index);
    }

    protected int getIndex() {
        return mIndex;
    }

    protected int getCount() {
        return mCount;
    }

    /** Moves to the stop (kept within the row); a new stop is drawn and reported. */
    protected void setIndex(int index) {
        index = Math.max(0, Math.min(mCount - 1, index));
        if (index == mIndex) return;
        mIndex = index;
        invalidate();
        if (mOnSlideListener != null) mOnSlideListener.onSlide(index);
    }

    private float stopX(int index) {
        float radius = getHeight() / 2f;
        return radius + (getWidth() - 2 * radius) * index / (mCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float radius = getHeight() / 4f;
        mPaint.setStrokeWidth(radius / 3);
        canvas.drawLine(stopX(0), y, stopX(mCount - 1), y, mPaint);
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(stopX(i), y, i == mIndex ? radius * 2 : radius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float step = (stopX(mCount - 1) - stopX(0)) / (mCount - 1);
            setIndex(Math.round((event.getX() - stopX(0)) / step));
        }
        return true;
    }

    public interface OnSlideListener {
        void onSlide(int index);
    }
}
