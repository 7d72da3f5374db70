/*
 * Binds the view pager, the tab RadioGroup and the back button of NoticeMessageActivity by
 * resource id, and nulls them on unbind. A missing or wrongly typed view makes bind fail.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.FixedViewPager;

public class NoticeMessageActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.NoticeMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rg_title, "field 'mRgTitle'");
    target.mRgTitle = finder.castView(view, R.id.rg_title, "field 'mRgTitle'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mRgTitle = null;
    target.mIbBack = null;
  }
}
