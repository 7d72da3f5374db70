/*
 * Binds the comment screen's views onto its activity fields: bind looks up each required view by
 * resource id in the given source and casts it to the field's declared type, and unbind clears the
 * same five fields.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.RefreshLayout;

public class CommentUShowActivity$$ViewBinder<T extends CommentUShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field text goes into the error ButterKnife raises when a view is missing or of
    // the wrong type; mroot is declared as a plain View, so it is stored without a cast.
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit'");
    target.mBtnEdit = finder.castView(view, R.id.btn_edit, "field 'mBtnEdit'");
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish'");
    target.mBtnPublish = finder.castView(view, R.id.btn_publish, "field 'mBtnPublish'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'mroot'");
    target.mroot = view;
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mRefreshLayout = null;
    target.mBtnEdit = null;
    target.mBtnPublish = null;
    target.mroot = null;
  }
}
