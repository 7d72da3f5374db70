/*
 * Horizontal strip of type labels that selects one and scrolls it to mid-screen the same way as
 * the filter strip. It sets the selected state of the tv_type view in the new child row and clears
 * it in the previous one. selectedPosition starts at 0 and is what getSelection reports.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;

public class HorizontalListViewForType extends HorizontalListView {

    private int mChildWidth;
    private Context context;
    private int selectedPosition;
    public HorizontalListViewForType(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mChildWidth = -1;
    }

    @Override
    public void setSelection(int position) {
        if (selectedPosition != position) {
            final int childCount = getChildCount();
            int firstVisiblePosition = mLeftViewIndex + 1;

            // The new position's child is used without a null check, so that position has to be
            // among the visible children.
            View curView = getChildAt(position - firstVisiblePosition);
            curView.findViewById(R.id.tv_type).setSelected(true);

            // The old label is cleared only while it is visible: with first visible position 3 and
            // 5 children, positions 3..7 qualify.
            if (selectedPosition >= firstVisiblePosition
                    && selectedPosition <= firstVisiblePosition + childCount - 1
                    && -1 != selectedPosition) {
                View lastView = getChildAt(selectedPosition - firstVisiblePosition);
                lastView.findViewById(R.id.tv_type).setSelected(false);
            }
            if (mChildWidth <= 0 && getChildCount() > 0) {
                mChildWidth = getChildAt(0).getWidth();
            }
            smoothScroll(position);
        }
    }

    public void smoothScroll(int position) {
        selectedPosition = position;
        // Example: width 120, position 4 and screen 720 give 480 + 60 - 360 = 180.
        mNextX = mChildWidth * position + mChildWidth / 2 - BaseConstants.sScreenWidth / 2;

        requestLayout();
    }

    public int getSelection() {
        return selectedPosition;
    }
}
