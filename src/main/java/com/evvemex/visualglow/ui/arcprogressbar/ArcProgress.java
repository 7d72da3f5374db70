/*
 * setProgress clamps the value and requests a redraw. onDraw sizes the ring to the view on every
 * pass, then draws a faint full arc, a white arc over the done part, and the number in the middle.
 */
package com.evvemex.visualglow.ui.arcprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress as an open ring (a 270° arc with the gap at the bottom) and the percentage in
 * its middle. Progress runs from 0 to 100.
 */
public class ArcProgress extends View {

    /**
     * Angles run clockwise from three o'clock, so starting at 135° and sweeping 270° ends at 45°.
     * This leaves a 90° gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int MAX = 100;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mDensity;
    private int mProgress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke and text sizes are in dp, scaled by the screen density.
        mArcPaint.setStrokeWidth(3 * mDensity);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * mDensity);
    }

    /** Values outside 0..100 are clamped. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp each way unless the layout gives a size.
        int defaultSize = (int) (40 * mDensity);
        // resolveSize keeps 40dp unless the spec is EXACTLY, or AT_MOST with a smaller limit.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fills the largest square centred in the view.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is taken off so the stroke stays inside the view. For example, a 40px
        // square with a 3px stroke gives a radius of 18.5.
        float radius = Math.min(cx, cy) - mArcPaint.getStrokeWidth() / 2;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mArcPaint.setColor(0x66FFFFFF);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        mArcPaint.setColor(Color.WHITE);
        // For example, progress 50 sweeps 270 × 50 / 100 = 135°.
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mProgress / MAX, false, mArcPaint);
        // The ascent is negative and the descent positive, so half their sum shifts the baseline
        // until the text is centred on cy.
        float baseline = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", cx, baseline, mTextPaint);
    }
}
