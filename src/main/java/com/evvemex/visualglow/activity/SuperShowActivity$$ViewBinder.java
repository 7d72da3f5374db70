package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class SuperShowActivity$$ViewBinder<T extends SuperShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id and assigns it to the activity field. findRequiredView throws, naming
   * the field, if the layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Nulls the fields, which is why late network callbacks in the activity check mRefreshLayout for
   * null.
   */
  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mRefreshLayout = null;
  }
}
