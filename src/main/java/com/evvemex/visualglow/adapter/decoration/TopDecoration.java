/*
 * Adds a fixed top offset to every item of a RecyclerView and converts the dp value to pixels with
 * the display density on each call.
 */
package com.evvemex.visualglow.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space above every item of a vertical list, in dp.
 */
public class TopDecoration extends RecyclerView.ItemDecoration {

    private final int mTop;

    public TopDecoration(int top) {
        mTop = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: 10dp at density 2.75 gives round(27.5) = 28px. The left, right and bottom
        // offsets stay 0.
        outRect.set(0, Math.round(mTop * parent.getResources().getDisplayMetrics().density), 0, 0);
    }
}
