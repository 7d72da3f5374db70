/*
 * A TabIndicator that adds only setViewPager, a plain alias for the library's setupWithViewPager,
 * so the tabs follow the given pager.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zeus.core.ui.widget.TabIndicator;

/**
 * The tabs of a pager, one per page title.
 */
public class TabIndicatorLayout extends TabIndicator {

    public TabIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
