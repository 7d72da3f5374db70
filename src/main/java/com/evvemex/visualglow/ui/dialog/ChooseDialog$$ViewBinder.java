/*
 * ButterKnife binder for ChooseDialog. bind finds the title, first, second and cancel TextViews by
 * id in the source and assigns them to the dialog's fields, and unbind sets those fields back to
 * null.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ChooseDialog$$ViewBinder<T extends ChooseDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into the error
    // text.
    view = (View) finder.findRequiredView(source, R.id.tv_first, "field 'mFirstTv'");
    target.mFirstTv = (TextView) finder.castView(view, R.id.tv_first, "field 'mFirstTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_second, "field 'mSecondTv'");
    target.mSecondTv = (TextView) finder.castView(view, R.id.tv_second, "field 'mSecondTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv'");
    target.mCancelTv = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
  }

  @Override
  public void unbind(T target) {
    target.mFirstTv = null;
    target.mTitleTv = null;
    target.mSecondTv = null;
    target.mCancelTv = null;
  }
}
