/*
 * Binds the confirm button, version text, content text and close button of the dialog_update
 * layout into an UpdateDialog's fields with the ButterKnife finder, and nulls them on unbind. Both
 * button fields use the alpha widget classes, and castView checks the found views against those
 * types. Binding must happen before onBindView sets text and listeners on these fields.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConform'");
    target.mBtnConform = (Button) finder.castView(view, R.id.btn_confirm, "field 'mBtnConform'");
    view = finder.findRequiredView(source, R.id.tv_vision, "field 'mTvVersion'");
    target.mTvVersion = (TextView) finder.castView(view, R.id.tv_vision, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.ib_colose, "field 'mIbClose'");
    target.mIbClose = (ImageButton) finder.castView(view, R.id.ib_colose, "field 'mIbClose'");
  }

  /**
   * Drops the view references so the activity holds none after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBtnConform = null;
    target.mTvVersion = null;
    target.mTvContent = null;
    target.mIbClose = null;
  }
}
