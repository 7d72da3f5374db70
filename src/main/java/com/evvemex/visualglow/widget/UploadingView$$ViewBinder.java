/*
 * Attaches the three children of an UploadingView's layout to its fields, failing with the quoted
 * field name if an id is absent or has the wrong view type; unbind sets the same fields back to
 * null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class UploadingView$$ViewBinder<T extends UploadingView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'");
    target.mIvLevel = finder.castView(view, R.id.iv_level, "field 'mIvLevel'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'mTvPercent'");
    target.mTvPercent = finder.castView(view, R.id.tv_percent, "field 'mTvPercent'");
    view = finder.findRequiredView(source, R.id.iv_camema, "field 'mIvCamema'");
    target.mIvCamema = finder.castView(view, R.id.iv_camema, "field 'mIvCamema'");
  }

  @Override public void unbind(T target) {
    target.mIvLevel = null;
    target.mTvPercent = null;
    target.mIvCamema = null;
  }
}
