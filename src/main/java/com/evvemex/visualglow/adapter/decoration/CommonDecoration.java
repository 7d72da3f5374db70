package com.evvemex.visualglow.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same margins, in dp: left, top, right, bottom. In a grid, neighbouring
 * items' margins add up (8dp left and right give a 16dp gap between columns).
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    private final float mLeft;
    private final float mTop;
    private final float mRight;
    private final float mBottom;

    public CommonDecoration(float left, float top, float right, float bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        outRect.set(Math.round(mLeft * density), Math.round(mTop * density),
                Math.round(mRight * density), Math.round(mBottom * density));
    }
}
