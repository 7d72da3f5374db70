/*
 * Binds the title, the two choice labels and the cancel label of the choose layout into
 * ChooseDialog's fields, and nulls them on unbind.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ChooseDialog$$ViewBinder<T extends ChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The binding order differs from the field order in ChooseDialog, which does not matter
    // because each lookup stands alone and is required, so a missing id fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.tv_first, "field 'mFirstTv'");
    target.mFirstTv = finder.castView(view, R.id.tv_first, "field 'mFirstTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mSecondTv'");
    target.mSecondTv = finder.castView(view, R.id.tv_second, "field 'mSecondTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv'");
    target.mCancelTv = finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
  }

  @Override
  public void unbind(T target) {
    target.mFirstTv = null;
    target.mTitleTv = null;
    target.mSecondTv = null;
    target.mCancelTv = null;
  }
}
