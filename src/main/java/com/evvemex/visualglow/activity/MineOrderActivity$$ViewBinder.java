/*
 * Binds the title bar, tab indicator and view pager of MineOrderActivity by resource id, and nulls
 * them on unbind. Each view must exist in the layout and match its field's type, or binding fails.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.widget.TabIndicator;

public class MineOrderActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.MineOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabIndicator'");
    target.mTabIndicator = finder.castView(view, R.id.tab_indicator, "field 'mTabIndicator'");
    view = finder.findRequiredView(source, R.id.fvp_viewpager, "field 'mFvpViewpager'");
    target.mFvpViewpager = finder.castView(view, R.id.fvp_viewpager, "field 'mFvpViewpager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any code that runs later must not touch them.
    target.mTbwTitleBar = null;
    target.mTabIndicator = null;
    target.mFvpViewpager = null;
  }
}
