/*
 * Connects the icon and text fields of CommonEmpty to views in its inflated layout by resource id,
 * and nulls both fields on unbind. Each lookup is required, so a missing id fails the bind with
 * the field name in the error.
 */
package com.evvemex.visualglow.ui.widget.empty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class CommonEmpty$$ViewBinder<T extends CommonEmpty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are looked up in the order the fields are declared.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvContent = null;
  }
}
