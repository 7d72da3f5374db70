/*
 * Fills the coupon screen's three fields, the title bar, the tab indicator and the view pager,
 * from the layout by id. Each view is cast to its field's type, and unbind sets all three fields
 * back to null. The quoted field names let a failed lookup or cast report which field it was for.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A view must exist under each of the three ids, or binding fails for that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabIndicator'");
        target.mTabIndicator = finder.castView(view, R.id.tab_indicator, "field 'mTabIndicator'");
        view = finder.findRequiredView(source, R.id.fvp_viewpager, "field 'mFvpViewpager'");
        target.mFvpViewpager = finder.castView(view, R.id.fvp_viewpager, "field 'mFvpViewpager'");
    }

    @Override public void unbind(T target) {
        target.mTbwTitleBar = null;
        target.mTabIndicator = null;
        target.mFvpViewpager = null;
    }
}
