/*
 * Copies the four views of the action dialog layout into ActionDialog's fields, and clears them
 * again, so the dialog code can use the views directly.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;

public class ActionDialog$$ViewBinder<T extends ActionDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout without any of these ids fails here, and the quoted
    // field name appears in that error.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields makes the dialog drop its view references, so any access to them after
    // this point gets null.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
  }
}
