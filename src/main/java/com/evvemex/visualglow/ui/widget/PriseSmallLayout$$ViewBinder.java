/*
 * Connects the icon, comment-count and like-count views of a PriseSmallLayout to its fields, and
 * clears them on unbind.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;

public class PriseSmallLayout$$ViewBinder<T extends PriseSmallLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id fails with the quoted field name, and a view of the wrong type fails in
    // castView.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
    target.mBtnComment = (Button) finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
    view = finder.findRequiredView(source, R.id.tv_prise_count, "field 'mTvPriseCount'");
    target.mTvPriseCount = (TextView) finder.castView(view, R.id.tv_prise_count, "field 'mTvPriseCount'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, setData would find null views.
    target.mIvIcon = null;
    target.mBtnComment = null;
    target.mTvPriseCount = null;
  }
}
