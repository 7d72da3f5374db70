/*
 * Horizontal strip of work thumbnails in which the selected item is shown raised. Its image (id
 * iv) gets topMargin 0, and the previously selected image takes the margin the new one had.
 * Selection does not scroll; it only requests a layout, and every layout pass ends with fillList
 * for the full screen width.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;

public class HorizontalListViewForWorks extends HorizontalListView {

    private int mChildWidth;
    private Context context;
    private int selectedPosition;

    public HorizontalListViewForWorks(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mChildWidth = -1;
    }

    @Override
    public void setSelection(int position) {
        if (selectedPosition != position) {
            final int childCount = getChildCount();
            int firstVisibleItem = mLeftViewIndex + 1;

            View curView = getChildAt(position - firstVisibleItem);
            RoundedImageView mCurRiv = (RoundedImageView) curView.findViewById(R.id.iv);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mCurRiv.getLayoutParams();
            // Saved before zeroing so the old item can receive the same unselected offset.
            int unselectedTopMargin = lp.topMargin;
            lp.topMargin = 0;
            mCurRiv.setLayoutParams(lp);

            View oldView = getChildAt(selectedPosition - firstVisibleItem);
            // getChildAt returns null for an index outside the visible children, so an old item
            // that is off screen is left untouched.
            if (oldView != null) {
                RoundedImageView mOldRiv = (RoundedImageView) oldView.findViewById(R.id.iv);
                LinearLayout.LayoutParams oldLp = (LinearLayout.LayoutParams) mOldRiv.getLayoutParams();
                oldLp.topMargin = unselectedTopMargin;
                mOldRiv.setLayoutParams(oldLp);
            }
            selectedPosition = position;

            requestLayout();
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top,
                                         int right, int bottom) {
        // The parent lays the children out first; fillList then runs with
        // BaseConstants.sScreenWidth as its argument.
        super.onLayout(changed, left, top, right, bottom);
        fillList(BaseConstants.sScreenWidth);
    }

    public int getSelection() {
        return selectedPosition;
    }
}
