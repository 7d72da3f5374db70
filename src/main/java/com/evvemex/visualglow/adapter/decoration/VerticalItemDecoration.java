package com.evvemex.visualglow.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between neighbouring items of a vertical list, in dp: below every item but the last.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public VerticalItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int bottom = position == state.getItemCount() - 1 ? 0 : mSpace;
        outRect.set(0, 0, 0, Math.round(bottom * parent.getResources().getDisplayMetrics().density));
    }
}
