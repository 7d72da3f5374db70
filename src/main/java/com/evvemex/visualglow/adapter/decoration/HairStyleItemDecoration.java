package com.evvemex.visualglow.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a grid, in dp: half of space on each side of every cell, so neighbouring cells are
 * space apart; top and bottom are added above and below every cell.
 */
public class HairStyleItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mTop;
    private final int mBottom;

    public HairStyleItemDecoration(int space, int top, int bottom) {
        mSpace = space;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int half = Math.round(mSpace * density / 2);
        outRect.set(half, Math.round(mTop * density), half, Math.round(mBottom * density));
    }
}
