/*
 * Connects TipsDialog's five view fields, including the ll_negative container of the negative
 * button, to views with matching IDs, and clears them on unbind.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class TipsDialog$$ViewBinder<T extends com.evvemex.visualglow.ui.dialog.TipsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'mNegativeTv'");
    target.mNegativeTv = finder.castView(view, R.id.tv_negative, "field 'mNegativeTv'");
    view = finder.findRequiredView(source, R.id.tv_positive, "field 'mPositiveTv'");
    target.mPositiveTv = finder.castView(view, R.id.tv_positive, "field 'mPositiveTv'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    // The container is required as well, so binding fails for a layout without ll_negative.
    view = finder.findRequiredView(source, R.id.ll_negative, "field 'mLlNegative'");
    target.mLlNegative = finder.castView(view, R.id.ll_negative, "field 'mLlNegative'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all five fields so the dialog stops holding its views.
    target.mTvNotice = null;
    target.mNegativeTv = null;
    target.mPositiveTv = null;
    target.mIvImg = null;
    target.mLlNegative = null;
  }
}
