package com.zeus.core.ui.scroll;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Layout whose content slides up and down between three rest positions, measured as the content's
 * top from the layout's top: OPENED at minOffset, CLOSED at maxOffset and, with setIsSupportExit,
 * EXIT at the layout's height - exitOffset (gone below, exitOffset still showing).
 * <p>
 * It moves by scrollBy (e.g. from another view's gestures), by its own drags on the content
 * (settling at the nearest rest position), by the scrollToX animations and by the immediate setToX.
 * getCurrentStatus changes only when a position is settled, then onScrollFinished is called.
 * Progress, while it moves: -1 at OPENED, 0 at CLOSED, 1 at EXIT.
 */
public class ScrollLayout extends FrameLayout {

    private static final int DURATION = 300;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private int mMinOffset;
    private int mMaxOffset;
    private int mExitOffset;
    private boolean mIsSupportExit;
    private boolean mAllowHorizontalScroll;
    private OnScrollChangedListener mListener;

    private Status mCurrentStatus = Status.OPENED;
    /** Last rest position other than EXIT, the one to go back to after an exit. */
    private Status mPreState = Status.OPENED;
    /** Rest position of the running animation, null if none. */
    private Status mTargetStatus;
    private InnerStatus mInnerStatus = InnerStatus.OPENED;

    private float mDownX, mDownY, mLastX, mLastY;
    private boolean mIgnoreGesture;
    private boolean mDragHorizontal;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        mMinOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        mExitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        mIsSupportExit = isSupportExit;
    }

    /**
     * False (default): drags that go more sideways than up or down are left to the children. True:
     * the layout takes them too.
     */
    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        mAllowHorizontalScroll = allowHorizontalScroll;
    }

    protected boolean isAllowHorizontalScroll() {
        return mAllowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    public Status getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * OPENED or CLOSED, whichever was settled last (OPENED at first).
     */
    public Status getPreState() {
        return mPreState;
    }

    public void scrollToOpen() {
        scrollToStatus(Status.OPENED);
    }

    public void scrollToClose() {
        scrollToStatus(Status.CLOSED);
    }

    public void scrollToExit() {
        scrollToStatus(Status.EXIT);
    }

    public void setToOpen() {
        setToStatus(Status.OPENED);
    }

    public void setToExit() {
        setToStatus(Status.EXIT);
    }

    // ---------- positions ----------

    private int exitPosition() {
        return getHeight() - mExitOffset;
    }

    /** scrollY that puts the content at the given rest position. */
    protected int scrollYFor(Status status) {
        switch (status) {
            case CLOSED:
                return -mMaxOffset;
            case EXIT:
                return -(mIsSupportExit ? exitPosition() : mMaxOffset);
            default:
                return -mMinOffset;
        }
    }

    /** The scrollY the content ends at: the running animation's, else the current one. */
    protected int pendingScrollY() {
        return mTargetStatus != null ? scrollYFor(mTargetStatus) : getScrollY();
    }

    /** The scrollX the content ends at; this layout never moves sideways. */
    protected int pendingScrollX() {
        return 0;
    }

    protected int clampX(int x) {
        return 0;
    }

    private int clampY(int y) {
        int lowest = mIsSupportExit ? exitPosition() : mMaxOffset;
        return Math.max(-lowest, Math.min(-mMinOffset, y));
    }

    /** -1 at OPENED, 0 at CLOSED, 1 at EXIT, linear in between. */
    protected float getProgress() {
        float top = -getScrollY();
        if (top <= mMaxOffset) {
            return mMaxOffset == mMinOffset ? 0 : (top - mMaxOffset) / (mMaxOffset - mMinOffset);
        }
        int exit = exitPosition();
        return exit == mMaxOffset ? 0 : (top - mMaxOffset) / (exit - mMaxOffset);
    }

    protected boolean hasSize() {
        return getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (!hasSize()) {
            // Positions depend on the size; onSizeChanged puts the content in place.
            return;
        }
        int oldY = getScrollY();
        super.scrollTo(clampX(x), clampY(y));
        if (getScrollY() != oldY) {
            onVerticalMoved();
        }
    }

    protected void onVerticalMoved() {
        if (mListener != null) {
            mListener.onScrollProgressChanged(getProgress());
            // the content's top relative to the layout
            mListener.onChildScroll(-getScrollY());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        completeAnimation();
        if (!isDragging()) {
            scrollTo(pendingScrollX(), scrollYFor(mCurrentStatus));
        }
    }

    // ---------- animation ----------

    private void scrollToStatus(Status status) {
        if (!hasSize()) {
            setToStatus(status);
            return;
        }
        mTargetStatus = status;
        animateTo(pendingScrollX(), scrollYFor(status));
    }

    /** Puts the content at the rest position at once and settles it there. */
    protected void setToStatus(Status status) {
        completeAnimation();
        scrollTo(getScrollX(), scrollYFor(status));
        settle(status);
    }

    protected boolean isAnimating() {
        return !mScroller.isFinished();
    }

    private boolean isDragging() {
        return mInnerStatus == InnerStatus.MOVING;
    }

    /** Animates the content from where it is to (x, y). */
    protected void animateTo(int x, int y) {
        mScroller.forceFinished(true);
        int sx = getScrollX();
        int sy = getScrollY();
        mScroller.startScroll(sx, sy, x - sx, y - sy, DURATION);
        mInnerStatus = InnerStatus.SCROLLING;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /** Ends the running animation at once, at its end position and with its callbacks. */
    protected void completeAnimation() {
        if (isAnimating()) {
            mScroller.abortAnimation();
            scrollTo(mScroller.getFinalX(), mScroller.getFinalY());
            onAnimationFinished();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            if (mScroller.isFinished()) {
                onAnimationFinished();
            } else {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    protected void onAnimationFinished() {
        if (mTargetStatus != null) {
            Status status = mTargetStatus;
            mTargetStatus = null;
            settle(status);
        } else if (mInnerStatus == InnerStatus.SCROLLING) {
            mInnerStatus = InnerStatus.valueOf(mCurrentStatus.name());
        }
    }

    private void settle(Status status) {
        mCurrentStatus = status;
        if (status != Status.EXIT) {
            mPreState = status;
        }
        mInnerStatus = InnerStatus.valueOf(status.name());
        onStatusSettled(status);
    }

    protected void onStatusSettled(Status status) {
        if (mListener != null) {
            mListener.onScrollFinished(status);
        }
    }

    // ---------- own drags ----------

    /** Whether a sideways drag moves the content sideways; never here. */
    protected boolean canDragHorizontally() {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return !mIgnoreGesture && (isDragging() || startDrag(ev));
            default:
                return isDragging();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // A touch beside the content goes to the views below.
                return !mIgnoreGesture && isOnContent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!mIgnoreGesture && (isDragging() || startDrag(ev))) {
                    if (mDragHorizontal) {
                        int dx = (int) (mLastX - ev.getX());
                        scrollBy(dx, 0);
                        mLastX -= dx;
                        mLastY = ev.getY();
                    } else {
                        int dy = (int) (mLastY - ev.getY());
                        scrollBy(0, dy);
                        mLastY -= dy;
                        mLastX = ev.getX();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging()) {
                    onDragEnd(mDragHorizontal);
                }
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent ev) {
        mDownX = mLastX = ev.getX();
        mDownY = mLastY = ev.getY();
        if (isDragging()) {
            mInnerStatus = InnerStatus.valueOf(mCurrentStatus.name());
        }
        // no drags while an animation runs
        mIgnoreGesture = isAnimating();
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        boolean sideways = Math.abs(dx) > Math.abs(dy);
        if (sideways && Math.abs(dx) > mTouchSlop && canDragHorizontally()) {
            mDragHorizontal = true;
        } else if (Math.abs(dy) > mTouchSlop && (!sideways || mAllowHorizontalScroll) && !childTakesDrag(ev, dy)) {
            mDragHorizontal = false;
        } else {
            return false;
        }
        mInnerStatus = InnerStatus.MOVING;
        mLastX = ev.getX();
        mLastY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * When fully opened, upward drags and downward drags over a list that is not at its top scroll
     * the content instead of the layout.
     */
    private boolean childTakesDrag(MotionEvent ev, float dy) {
        if (-getScrollY() > mMinOffset) {
            return false;
        }
        return dy < 0 || canScrollUp(this, (int) ev.getX(), (int) ev.getY());
    }

    private static boolean canScrollUp(ViewGroup group, int x, int y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int cx = x + group.getScrollX() - child.getLeft();
            int cy = y + group.getScrollY() - child.getTop();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                if (child.canScrollVertically(-1)
                        || (child instanceof ViewGroup && canScrollUp((ViewGroup) child, cx, cy))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isOnContent(MotionEvent ev) {
        int x = (int) ev.getX() + getScrollX();
        int y = (int) ev.getY() + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /** Settles a vertical drag at the nearest rest position. */
    protected void onDragEnd(boolean horizontal) {
        int top = -getScrollY();
        Status nearest = Math.abs(top - mMinOffset) <= Math.abs(top - mMaxOffset) ? Status.OPENED : Status.CLOSED;
        int nearestTop = nearest == Status.OPENED ? mMinOffset : mMaxOffset;
        if (mIsSupportExit && Math.abs(top - exitPosition()) < Math.abs(top - nearestTop)) {
            nearest = Status.EXIT;
        }
        scrollToStatus(nearest);
    }
}
