/*
 * Horizontal strip of filter thumbnails that marks one as selected and scrolls it to the middle of
 * the screen. It calls changeSelected on the RoundedImageView with id riv inside the old and new
 * child rows. Children hold only the visible items, so a position maps to child index position
 * minus (mLeftViewIndex + 1).
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.app.BaseConstants;

public class HorizontalListViewForFilter extends HorizontalListView {

    private int mChildWidth;
    private Context context;
    private RoundedImageView mLastRiv;
    private RoundedImageView mCurRiv;
    private int selectedIndex;

    public HorizontalListViewForFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mChildWidth = -1;
        selectedIndex = -1;
    }

    /**
     * Records the index without touching any child or scrolling, so a later setSelection with the
     * same value returns at once.
     */
    public void setSelectionIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void setSelection(int position) {
        int childCount = getChildCount();
        if (childCount == 0 || selectedIndex == position) {
            return;
        }
        if (mChildWidth <= 0 && getChildCount() > 0) {
            mChildWidth = getChildAt(0).getWidth();
        }
        int firstVisibleItem = mLeftViewIndex + 1;
        // -1 means nothing is selected yet; treating it as 0 lets item 0 be cleared if it is on
        // screen.
        if (-1 == selectedIndex) {
            selectedIndex = 0;
        }

        // Example: mLeftViewIndex 2 makes position 3 the first child, so selectedIndex 5 is child
        // 2.
        int lastChildPositon = selectedIndex - firstVisibleItem;
        if (lastChildPositon >= 0 && lastChildPositon < childCount) {
            mLastRiv = (RoundedImageView) getChildAt(lastChildPositon).findViewById(R.id.riv);
        }
        if (mLastRiv != null) {
            mLastRiv.changeSelected(false);
        }

        int childPositon = position - firstVisibleItem;
        if (childPositon < childCount && childPositon >= 0) {
            mCurRiv = (RoundedImageView) getChildAt(childPositon).findViewById(R.id.riv);
            if (mCurRiv != null) {
                mCurRiv.changeSelected(true);
            }
        }
        smoothScroll(position);
    }

    public void smoothScroll(int position) {
        selectedIndex = position;
        // Puts the item's centre at the screen centre: width 100, position 5 and screen 720 give
        // 500 + 50 - 360 = 190.
        mNextX = mChildWidth * position + mChildWidth / 2 - BaseConstants.sScreenWidth / 2;
        requestLayout();
    }

    public int getSelection() {
        return selectedIndex;
    }
}
