/*
 * Copies the two views that CommunityActivity marks with @Bind out of the inflated layout into its
 * fields, and sets those fields back to null on unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class CommunityActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.CommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and uses the quoted field name in its error;
    // castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rg_title, "field 'mRgTitle'");
    target.mRgTitle = finder.castView(view, R.id.rg_title, "field 'mRgTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views after unbind.
    target.mViewPager = null;
    target.mRgTitle = null;
  }
}
