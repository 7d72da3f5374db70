package com.evvemex.visualglow.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a horizontal list, in dp: {@code space} between neighbouring items and {@code edge}
 * before the first item and after the last one.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mEdge;

    public HorizontalItemDecoration(int space, int edge) {
        mSpace = space;
        mEdge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int left = position == 0 ? mEdge : 0;
        int right = position == count - 1 ? mEdge : mSpace;
        outRect.set(Math.round(left * density), 0, Math.round(right * density), 0);
    }
}
