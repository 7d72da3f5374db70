package com.zeus.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zeus.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide text tabs with a line under the selected one. The tabs come from a
 * ViewPager (setupWithViewPager, titles from getPageTitle) or from addTab + notifyDataChanged.
 */
public class TabIndicator extends LinearLayout {

    public static class Tab {
        private final CharSequence title;

        public Tab(CharSequence title) {
            this.title = title;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mNormalColor;
    private final int mSelectedColor;
    private boolean mAdjustContent;
    private OnTabClickListener mListener;
    private ViewPager mViewPager;
    private int mSelected;
    /** How far the pager has moved from mSelected towards the next page, 0..1. */
    private float mOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mSelected = position;
            mOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mNormalColor = getResources().getColor(R.color.zeus_tab_normal);
        mSelectedColor = getResources().getColor(R.color.zeus_tab_selected);
        mIndicatorPaint.setColor(getResources().getColor(R.color.zeus_tab_indicator));
    }

    /**
     * True: the line is as wide as the tab's text; false: as wide as the whole tab.
     */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mAdjustContent = adjustContent;
        invalidate();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    /**
     * The tab shows after notifyDataChanged.
     */
    public void addTab(Tab tab) {
        mTabs.add(tab);
    }

    /**
     * Replaces the tabs with the pager adapter's pages and follows the pager; a tab click turns to
     * its page. Call it after the pager has its adapter.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        mTabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            mTabs.add(new Tab(title == null ? "" : title));
        }
        mSelected = viewPager.getCurrentItem();
        notifyDataChanged();
    }

    /**
     * Rebuilds the tab views from the current tabs and keeps the selection when it still exists.
     */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(mTabs.get(i).title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                    select(position);
                    if (mListener != null) {
                        mListener.onTabClick(position);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(mSelected < mTabs.size() ? mSelected : 0);
    }

    private void select(int position) {
        mSelected = position;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected >= getChildCount()) {
            return;
        }
        float left = lineLeft(mSelected);
        float right = lineRight(mSelected);
        // While the pager moves, the line slides towards the next tab.
        if (mOffset > 0 && mSelected + 1 < getChildCount()) {
            left += (lineLeft(mSelected + 1) - left) * mOffset;
            right += (lineRight(mSelected + 1) - right) * mOffset;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    private float lineLeft(int index) {
        View tab = getChildAt(index);
        return tab.getLeft() + contentInset(tab);
    }

    private float lineRight(int index) {
        View tab = getChildAt(index);
        return tab.getRight() - contentInset(tab);
    }

    private float contentInset(View tab) {
        if (!mAdjustContent) {
            return 0;
        }
        TextView tv = (TextView) tab;
        float textWidth = tv.getPaint().measureText(tv.getText().toString());
        return Math.max(0, (tab.getWidth() - textWidth) / 2);
    }
}
