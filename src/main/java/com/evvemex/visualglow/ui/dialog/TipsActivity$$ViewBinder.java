/*
 * Connects TipsActivity's four view fields to the views with matching IDs in the given source, and
 * clears them again on unbind.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class TipsActivity$$ViewBinder<T extends com.evvemex.visualglow.ui.dialog.TipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the ID is absent; castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'mNegativeTv'");
    target.mNegativeTv = finder.castView(view, R.id.tv_negative, "field 'mNegativeTv'");
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'mPositiveTv'");
    target.mPositiveTv = finder.castView(view, R.id.tv_positive, "field 'mPositiveTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the target stops holding the views after unbinding.
    target.mTvNotice = null;
    target.mNegativeTv = null;
    target.mPositiveTv = null;
    target.mIvImg = null;
  }
}
