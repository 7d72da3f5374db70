package com.evvemex.visualglow.ui.loopview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: a ring of dots seen from slightly above, turning like a carousel. A dot in
 * front is {@link #setMultiple multiple} times the size of one at the back. The setters chain.
 */
public class LoopView extends View {

    private static final int DOT_COUNT = 8;
    /** Vertical squash of the ring: 1 would be a flat circle facing the viewer. */
    private static final float TILT = 0.3f;
    private static final int DOT_COLOR = 0xFFAC9BFF;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBackDotRadius;
    private float mMultiple = 2f;
    private float mR;
    private boolean mAutoRotation;
    private long mAutoRotationTime = 2000L;
    /** Current turn of the ring, in degrees. */
    private float mAngle;
    private ValueAnimator mAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBackDotRadius = 3 * density;
        mR = 50 * density;
        mPaint.setColor(DOT_COLOR);
    }

    /** Size of the front dot relative to the back one (at least 1). */
    public LoopView setMultiple(float multiple) {
        mMultiple = Math.max(1f, multiple);
        requestLayout();
        invalidate();
        return this;
    }

    /** Radius of the ring, in pixels. */
    public LoopView setR(float r) {
        mR = r;
        requestLayout();
        invalidate();
        return this;
    }

    public LoopView setAutoRotation(boolean autoRotation) {
        mAutoRotation = autoRotation;
        updateAnimation();
        return this;
    }

    /** Time of one full turn, in ms. */
    public LoopView setAutoRotationTime(long autoRotationTime) {
        mAutoRotationTime = autoRotationTime;
        if (mAnimator != null) {
            stopAnimation();
            updateAnimation();
        }
        return this;
    }

    /** Stops the turning for good (the owner is going away). */
    public void onDestory() {
        mAutoRotation = false;
        stopAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float frontDot = mBackDotRadius * mMultiple;
        int width = (int) Math.ceil(2 * (mR + frontDot));
        int height = (int) Math.ceil(2 * (mR * TILT + frontDot));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Back dots first, so the front ones cover them: the ring's far half, then the near half.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < DOT_COUNT; i++) {
                double a = Math.toRadians(mAngle + 360f * i / DOT_COUNT);
                // depth: 0 at the back, 1 at the front.
                float depth = (float) (Math.sin(a) + 1) / 2;
                if ((depth >= 0.5f) != (pass == 1)) {
                    continue;
                }
                float radius = mBackDotRadius * (1 + (mMultiple - 1) * depth);
                mPaint.setAlpha((int) (255 * (0.3f + 0.7f * depth)));
                canvas.drawCircle(cx + (float) (mR * Math.cos(a)), cy + (float) (mR * TILT * Math.sin(a)),
                        radius, mPaint);
            }
        }
    }

    private void updateAnimation() {
        if (!mAutoRotation) {
            stopAnimation();
            return;
        }
        if (mAnimator != null || getWindowToken() == null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(Math.max(1L, mAutoRotationTime));
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
