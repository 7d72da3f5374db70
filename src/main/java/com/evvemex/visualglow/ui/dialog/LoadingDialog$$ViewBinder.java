/*
 * Finds LoadingDialog's LoopView and notice TextView by their resource ids, casts each one to its
 * field type and assigns it, and nulls both fields on unbind. The quoted field names only label
 * the error that is raised when a required view is missing.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.loopview.LoopView;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_loop, "field 'mLvLoopView'");
    target.mLvLoopView = finder.castView(view, R.id.lv_loop, "field 'mLvLoopView'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
  }

  @Override
  public void unbind(T target) {
    // Both bound fields are cleared, so LoadingDialog.destory's null check skips the loop view
    // after unbinding.
    target.mLvLoopView = null;
    target.mTvNotice = null;
  }
}
