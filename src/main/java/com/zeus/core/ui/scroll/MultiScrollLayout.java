package com.zeus.core.ui.scroll;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ScrollLayout that, in the horizontal model, also slides its content in from the right and out
 * to the right: right-OPENED in place, right-EXIT one layout width to the right. In that model
 * scrollToExit leaves to the right, and reaching the bottom EXIT does the same.
 * OnMultiListener hears onOpen/onExit when the content has come in/gone out, onXProgress (0 in
 * place .. 1 gone right) and onProgress (the vertical progress, as onScrollProgressChanged).
 */
public class MultiScrollLayout extends ScrollLayout {

    private boolean mHorizontalModel;
    private Status mLastHorizontalStatus = Status.OPENED;
    /** Horizontal rest position of the running animation, null if none. */
    private Status mTargetHorizontal;
    private OnMultiListener mMultiListener;

    public MultiScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalModel(boolean horizontalModel) {
        mHorizontalModel = horizontalModel;
    }

    public void setOnMultiListener(OnMultiListener listener) {
        mMultiListener = listener;
    }

    /**
     * OPENED or EXIT, whichever horizontal position was settled last (OPENED at first).
     */
    public Status getLastHorizontalStatus() {
        return mLastHorizontalStatus;
    }

    public void scrollToRightOpen() {
        scrollHorizontalTo(Status.OPENED);
    }

    public void scrollToRightExit() {
        scrollHorizontalTo(Status.EXIT);
    }

    public void setToRightExit() {
        completeAnimation();
        scrollTo(scrollXFor(Status.EXIT), getScrollY());
        settleHorizontal(Status.EXIT);
    }

    @Override
    public void scrollToExit() {
        if (mHorizontalModel) {
            scrollToRightExit();
        } else {
            super.scrollToExit();
        }
    }

    private void scrollHorizontalTo(Status status) {
        if (!hasSize()) {
            completeAnimation();
            settleHorizontal(status);
            return;
        }
        mTargetHorizontal = status;
        animateTo(scrollXFor(status), pendingScrollY());
    }

    private int scrollXFor(Status status) {
        return mHorizontalModel && status == Status.EXIT ? -getWidth() : 0;
    }

    @Override
    protected int pendingScrollX() {
        return scrollXFor(mTargetHorizontal != null ? mTargetHorizontal : mLastHorizontalStatus);
    }

    @Override
    protected int clampX(int x) {
        return mHorizontalModel ? Math.max(-getWidth(), Math.min(0, x)) : 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldX = getScrollX();
        super.scrollTo(x, y);
        if (getScrollX() != oldX && mMultiListener != null) {
            mMultiListener.onXProgress(-getScrollX() / (float) getWidth());
        }
    }

    @Override
    protected void onVerticalMoved() {
        super.onVerticalMoved();
        if (mMultiListener != null) {
            mMultiListener.onProgress(getProgress());
        }
    }

    @Override
    protected void onAnimationFinished() {
        super.onAnimationFinished();
        if (mTargetHorizontal != null) {
            Status status = mTargetHorizontal;
            mTargetHorizontal = null;
            settleHorizontal(status);
        }
    }

    private void settleHorizontal(Status status) {
        mLastHorizontalStatus = status;
        if (mMultiListener != null) {
            if (status == Status.EXIT) {
                mMultiListener.onExit();
            } else {
                mMultiListener.onOpen();
            }
        }
    }

    @Override
    protected void onStatusSettled(Status status) {
        super.onStatusSettled(status);
        if (mHorizontalModel && status == Status.EXIT) {
            // Gone at the bottom: wait at the right, back at the last open position.
            setToStatus(getPreState());
            setToRightExit();
        }
    }

    @Override
    protected boolean canDragHorizontally() {
        return mHorizontalModel && isAllowHorizontalScroll();
    }

    /** A sideways drag settles in place or gone right, whichever is nearer. */
    @Override
    protected void onDragEnd(boolean horizontal) {
        if (horizontal) {
            scrollHorizontalTo(-getScrollX() < getWidth() / 2 ? Status.OPENED : Status.EXIT);
        } else {
            super.onDragEnd(horizontal);
        }
    }
}
