/*
 * Fills the four bound fields of a WorksHeaderView from its inflated layout: each id is required,
 * then cast to the field's type, and a missing or mistyped view fails with the quoted field name.
 * unbind nulls the same fields, after which bindHeaderData has no views to write to.
 */
package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class WorksHeaderView$$ViewBinder<T extends WorksHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.uif_user_info, "field 'mUserInfo'");
    target.mUserInfo = finder.castView(view, R.id.uif_user_info, "field 'mUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvContent = null;
    target.mUserInfo = null;
    target.mTvTime = null;
  }
}
