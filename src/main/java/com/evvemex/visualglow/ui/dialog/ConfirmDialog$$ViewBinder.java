/*
 * ButterKnife binder for ConfirmDialog. It looks up the notice and confirm TextViews by id,
 * assigns them to mTvNotice and mTvKnown, and clears both on unbind. findRequiredView throws if
 * either id is missing.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvKnown'");
    target.mTvKnown = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvKnown'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNotice = null;
    target.mTvKnown = null;
  }
}
