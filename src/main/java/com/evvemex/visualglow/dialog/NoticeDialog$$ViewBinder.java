/*
 * Binds NoticeDialog's notice text and its single negative button text view from the source,
 * failing via findRequiredView if either id is missing.
 */
package com.evvemex.visualglow.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class NoticeDialog$$ViewBinder<T extends NoticeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.tv_negative, "field 'mNegativeTv'");
    target.mNegativeTv = finder.castView(view, R.id.tv_negative, "field 'mNegativeTv'");
  }

  /**
   * Clears the references so no views are held after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvNotice = null;
    target.mNegativeTv = null;
  }
}
