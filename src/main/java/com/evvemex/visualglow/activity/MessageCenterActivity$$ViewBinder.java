/*
 * Binder for MessageCenterActivity. bind looks up the tab indicator, view pager and back button by
 * id in the source and casts each into the matching field, and unbind clears those three fields.
 * The ids and names here must match the @Bind fields on the activity.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, so all three fields are set once bind returns.
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabIndicator'");
    target.mTabIndicator = finder.castView(view, R.id.tab_indicator, "field 'mTabIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
  }

  @Override public void unbind(T target) {
    target.mTabIndicator = null;
    target.mViewPager = null;
    target.mIbBack = null;
  }
}
