/*
 * Wires the five views of the dialog_tips layout into a TipsDialog's fields through the
 * ButterKnife finder, and clears them again on unbind. bind has to run on the inflated view before
 * TipsDialog.initView reads these fields. Each lookup is required, and castView checks that the
 * found view has the field's type. The quoted string names the field only for the library's error
 * message.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class TipsDialog$$ViewBinder<T extends TipsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'mNegativeTv'");
    target.mNegativeTv = (TextView) finder.castView(view, R.id.tv_negative, "field 'mNegativeTv'");
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'mPositiveTv'");
    target.mPositiveTv = (TextView) finder.castView(view, R.id.tv_positive, "field 'mPositiveTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.ll_negative, "field 'mLlNegative'");
    target.mLlNegative = (LinearLayout) finder.castView(view, R.id.ll_negative, "field 'mLlNegative'");
  }

  /**
   * Nulls every bound field so the dialog keeps no view references after unbinding, and any later
   * use of these fields meets null.
   */
  @Override public void unbind(T target) {
    target.mTvNotice = null;
    target.mNegativeTv = null;
    target.mPositiveTv = null;
    target.mIvImg = null;
    target.mLlNegative = null;
  }
}
