/*
 * show() builds a MaskView with one tip view per Component, in order, and adds it to the
 * activity's decor view. dismiss() removes it. mMaskView is the only state that marks the guide as
 * showing. The mask recomputes the hole from the target's window location on every layout and
 * global layout change, places the tips by anchor and fit, and draws the dim layer with its hole
 * before the tips.
 */
package com.evvemex.visualglow.ui.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Highlight guide made by {@link GuideBuilder}: a dark mask over the whole window with a hole
 * round the target view and the tips placed beside it. A tap closes it.
 */
public class Guide {

    private final View mTargetView;
    private final int mAlpha;
    private final int mGraphStyle;
    private final int mCorner;
    private final int mPadding;
    private final int mMargin;
    private final boolean mOverlayTarget;
    private final boolean mOutsideTouchable;
    private final List<Component> mComponents;
    private final GuideBuilder.OnVisibilityChangedListener mListener;

    private boolean mShouldCheckLocInWindow = true;
    private MaskView mMaskView;

    Guide(GuideBuilder builder) {
        mTargetView = builder.targetView;
        mAlpha = builder.alpha;
        mGraphStyle = builder.graphStyle;
        mCorner = builder.corner;
        mPadding = builder.padding;
        mMargin = builder.margin;
        mOverlayTarget = builder.overlayTarget;
        mOutsideTouchable = builder.outsideTouchable;
        // The copy keeps later addComponent calls on the builder out of this guide. Child i of the
        // mask is paired with component i in onLayout.
        mComponents = new ArrayList<>(builder.components);
        mListener = builder.onVisibilityChangedListener;
    }

    /**
     * True (default): show() does nothing unless some of the target is visible in the window at
     * that moment. False: it shows at once, and the hole follows the target once it is laid out.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        mShouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    /** Puts the guide over the activity's window; no-op while it is showing or without a target. */
    public void show(Activity activity) {
        // A second show() while the guide is showing is ignored.
        if (mMaskView != null || mTargetView == null) {
            return;
        }
        // getGlobalVisibleRect returns false when none of the target is visible on screen.
        if (mShouldCheckLocInWindow && !mTargetView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        mMaskView = new MaskView(activity);
        for (Component component : mComponents) {
            View tip = component.getView(activity.getLayoutInflater());
            mMaskView.addView(tip, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The mask covers the whole window, so the hole is computed from window coordinates in
        // updateHole.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(mMaskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mListener != null) {
            mListener.onShown();
        }
    }

    /** Removes the guide; no-op when it is not showing. */
    public void dismiss() {
        if (mMaskView == null) {
            return;
        }
        // The parent may be gone already; the reference is cleared either way.
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) {
            parent.removeView(mMaskView);
        }
        // The reference is cleared before the callback, so onDismiss may call show() again.
        mMaskView = null;
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /** The mask: draws the dark layer with the hole, lays the tips out round the hole. */
    private class MaskView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

        private final float mDensity;
        private final RectF mHole = new RectF();
        private final Paint mMaskPaint = new Paint();
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            // Clears the no-draw flag that a FrameLayout without a background has.
            setWillNotDraw(false);
            mDensity = getResources().getDisplayMetrics().density;
            // The alpha is clamped to 0..255. The default of 150 gives black at about 59% opacity.
            mMaskPaint.setColor(Color.argb(Math.max(0, Math.min(255, mAlpha)), 0, 0, 0));
            // CLEAR erases to transparent, but only within the layer saved in dispatchDraw.
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mRingPaint.setStyle(Paint.Style.STROKE);
            mRingPaint.setColor(Color.WHITE);
            mRingPaint.setStrokeWidth(2 * mDensity);
        }

        private int dp(int value) {
            // For example, 3dp at density 2.5 is 7.5, which rounds to 8px.
            return Math.round(value * mDensity);
        }

        /** Hole = target's bounds in this view plus the padding; true when it moved. */
        private boolean updateHole() {
            // The difference of the two window positions gives the target's place inside the mask,
            // and then the padding is added. For example, a target at (100,300) sized 80×40, with
            // the mask at (0,0) and 8px of padding, gives a hole from (92,292) to (188,348).
            int[] target = new int[2];
            int[] self = new int[2];
            mTargetView.getLocationInWindow(target);
            getLocationInWindow(self);
            float left = target[0] - self[0] - dp(mPadding);
            float top = target[1] - self[1] - dp(mPadding);
            float right = left + mTargetView.getWidth() + 2 * dp(mPadding);
            float bottom = top + mTargetView.getHeight() + 2 * dp(mPadding);
            // The exact comparison reports no change when nothing moved. onGlobalLayout then skips
            // requestLayout, whose layout pass would fire another global layout.
            if (mHole.left == left && mHole.top == top
                    && mHole.right == right && mHole.bottom == bottom) {
                return false;
            }
            mHole.set(left, top, right, bottom);
            return true;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The listener is only registered while attached, so a removed mask stops tracking the
            // target.
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
            super.onDetachedFromWindow();
        }

        @Override
        public void onGlobalLayout() {
            // The target may be laid out (or move) after the guide was shown.
            if (updateHole()) {
                requestLayout();
                invalidate();
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The hole is refreshed here as well, so the first layout already uses the target's
            // current position.
            updateHole();
            // Both counts bound the loop in case the children and components ever differ in
            // number.
            for (int i = 0; i < getChildCount() && i < mComponents.size(); i++) {
                View tip = getChildAt(i);
                Component component = mComponents.get(i);
                int w = tip.getMeasuredWidth();
                int h = tip.getMeasuredHeight();
                int gap = dp(mMargin);
                int fit = component.getFitPosition();
                int left;
                int top;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        // For example, a hole left of 92, a 10px gap and a 60px-wide tip give left
                        // = 22, with the tip's right edge 10px from the hole.
                        left = (int) mHole.left - gap - w;
                        top = fit(fit, mHole.top, mHole.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        left = fit(fit, mHole.left, mHole.right, w);
                        top = (int) mHole.top - gap - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        left = (int) mHole.right + gap;
                        top = fit(fit, mHole.top, mHole.bottom, h);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        left = fit(fit, mHole.left, mHole.right, w);
                        top = (int) mHole.bottom + gap;
                        break;
                    default: // ANCHOR_OVER: centred on the target
                        left = (int) (mHole.centerX() - w / 2f);
                        top = (int) (mHole.centerY() - h / 2f);
                        break;
                }
                // Each component's own offsets, in dp, shift the tip after it has been anchored.
                left += dp(component.getXOffset());
                top += dp(component.getYOffset());
                // Tips keep the size FrameLayout measured; only their position is set here.
                tip.layout(left, top, left + w, top + h);
            }
        }

        /**
         * Where a tip of the given size starts along [start, end]: FIT_START aligns the starts,
         * FIT_END the ends, FIT_CENTER centres it.
         */
        private int fit(int fit, float start, float end, int size) {
            // For example, for the span 292..348 and a size of 20, FIT_END gives 328 and
            // FIT_CENTER gives 306.
            if (fit == Component.FIT_END) {
                return (int) end - size;
            }
            if (fit == Component.FIT_CENTER) {
                return (int) ((start + end - size) / 2);
            }
            // Any other value, FIT_START included, aligns the starts.
            return (int) start;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The offscreen layer lets CLEAR cut through the mask alone rather than the window
            // below. restoreToCount composites the layer, and the children are drawn after it, so
            // the tips are neither dimmed nor cut.
            int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawRect(0, 0, getWidth(), getHeight(), mMaskPaint);
            if (!mOverlayTarget) {
                // The circle's radius is half the longer side. For example, a 96×56 hole gets
                // radius 48, so the circle spans the hole's full width.
                float radius = Math.max(mHole.width(), mHole.height()) / 2;
                switch (mGraphStyle) {
                    case Component.CIRCLE:
                        canvas.drawCircle(mHole.centerX(), mHole.centerY(), radius, mClearPaint);
                        break;
                    case Component.RING:
                        // A circular hole with a ring drawn round its edge.
                        canvas.drawCircle(mHole.centerX(), mHole.centerY(), radius, mClearPaint);
                        // The stroke is centred on the circle's edge, so half of it lies inside
                        // the hole.
                        canvas.drawCircle(mHole.centerX(), mHole.centerY(), radius, mRingPaint);
                        break;
                    default: // ROUNDRECT
                        // The corner radius is given in dp.
                        canvas.drawRoundRect(mHole, dp(mCorner), dp(mCorner), mClearPaint);
                        break;
                }
            }
            canvas.restoreToCount(count);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mOutsideTouchable) {
                // Close, and leave the touch to the views below.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
            // Otherwise every event is consumed, so the screen below gets none. The guide closes
            // on lift, including for a tap inside the hole.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
