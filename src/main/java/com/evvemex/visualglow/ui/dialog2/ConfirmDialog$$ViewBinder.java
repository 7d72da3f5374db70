/*
 * Binds the notice text and the confirm label of the tips layout into ConfirmDialog; the label
 * found under tv_confirm goes into mTvKnown, and unbind nulls both fields.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ConfirmDialog$$ViewBinder<T extends ConfirmDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Both lookups are required, so a layout missing either id fails at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvKnown'");
    target.mTvKnown = finder.castView(view, R.id.tv_confirm, "field 'mTvKnown'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNotice = null;
    target.mTvKnown = null;
  }
}
