package com.zeus.core.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * 说明： 加载更多的footer. Its layout holds a loading view and an end ("no more") view; the adapter
 * keeps the status here and binds the row through convert.
 */
public abstract class LoadMoreView {

    /** Idle: the next bind of the row asks the listener for more. */
    static final int STATUS_DEFAULT = 1;
    /** A request is running. */
    static final int STATUS_LOADING = 2;
    /** No more pages. */
    static final int STATUS_END = 3;

    private int status = STATUS_DEFAULT;
    /** With END, hides the whole row instead of showing the end view. */
    private boolean endGone;

    int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    boolean isEndGone() {
        return endGone;
    }

    void setEndGone(boolean endGone) {
        this.endGone = endGone;
    }

    /**
     * Shows the end view at END, otherwise the loading view.
     */
    void convert(BaseViewHolder holder) {
        boolean end = status == STATUS_END;
        holder.getView(getLoadingViewId()).setVisibility(end ? View.GONE : View.VISIBLE);
        holder.getView(getLoadEndViewId()).setVisibility(end ? View.VISIBLE : View.GONE);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
