/*
 * Looks up the ranking screen's tab indicator, pager and back button by resource id, casts each to
 * its field's type and assigns it to the activity. unbind nulls all three fields.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

public class RankingActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.RankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabIndicator'");
    target.mTabIndicator = (TabIndicator) finder.castView(view, R.id.tab_indicator, "field 'mTabIndicator'");
    // The pager is cast to FixedViewPager and the back button to the alpha ImageButton, both from
    // the core UI package, so the layout must declare those classes for the casts to succeed.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (FixedViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'mIbBack'");
  }

  @Override
  public void unbind(T target) {
    target.mTabIndicator = null;
    target.mViewPager = null;
    target.mIbBack = null;
  }
}
