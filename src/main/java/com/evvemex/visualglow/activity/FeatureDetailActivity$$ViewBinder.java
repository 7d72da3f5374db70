/*
 * Copies the four views that FeatureDetailActivity marks with @Bind out of the inflated layout
 * into its fields, casting each to the field's declared type, and sets all four back to null on
 * unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class FeatureDetailActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.FeatureDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    // castView casts to the field's declared type, here GalleryViewPager, so a layout view of
    // another type fails at bind time.
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    // mLlRoot receives the touch forwarding set up in the activity, so it must be bound before
    // onAfterSetContentView runs.
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_titile, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titile, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views after unbind.
    target.mViewPager = null;
    target.mLlRoot = null;
    target.mTvTitle = null;
    target.mLlBg = null;
  }
}
