/*
 * Connects the three child views of a PriseLargeLayout to its like-button, comment-button and
 * like-count fields, and clears those fields again on unbind.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;
import com.zeus.core.ui.alpha.Button;

public class PriseLargeLayout$$ViewBinder<T extends PriseLargeLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the source has no view with this id.
    // castView then checks that the found view is the declared type before it is assigned.
    view = finder.findRequiredView(source, R.id.lb_praise, "field 'mLbPrise'");
    target.mLbPrise = (LikeButton) finder.castView(view, R.id.lb_praise, "field 'mLbPrise'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment'");
    target.mBtnComment = (Button) finder.castView(view, R.id.btn_comment, "field 'mBtnComment'");
    view = finder.findRequiredView(source, R.id.tv_prise_count, "field 'mTvPriseCount'");
    target.mTvPriseCount = (TextView) finder.castView(view, R.id.tv_prise_count, "field 'mTvPriseCount'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the widget's listeners and event handlers that read these fields would see
    // null.
    target.mLbPrise = null;
    target.mBtnComment = null;
    target.mTvPriseCount = null;
  }
}
