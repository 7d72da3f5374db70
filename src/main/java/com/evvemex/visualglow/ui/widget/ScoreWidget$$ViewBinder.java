/*
 * Connects the five star images and the score text of a ScoreWidget to its fields by id, and
 * clears all six on unbind.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ScoreWidget$$ViewBinder<T extends ScoreWidget> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if its id is missing from the source. castView
    // also rejects a view that is not an ImageView or a TextView as declared.
    view = finder.findRequiredView(source, R.id.iv_star1, "field 'star1'");
    target.star1 = (ImageView) finder.castView(view, R.id.iv_star1, "field 'star1'");
    view = finder.findRequiredView(source, R.id.iv_star2, "field 'star2'");
    target.star2 = (ImageView) finder.castView(view, R.id.iv_star2, "field 'star2'");
    view = finder.findRequiredView(source, R.id.iv_star3, "field 'star3'");
    target.star3 = (ImageView) finder.castView(view, R.id.iv_star3, "field 'star3'");
    view = finder.findRequiredView(source, R.id.iv_star4, "field 'star4'");
    target.star4 = (ImageView) finder.castView(view, R.id.iv_star4, "field 'star4'");
    view = finder.findRequiredView(source, R.id.iv_star5, "field 'star5'");
    target.star5 = (ImageView) finder.castView(view, R.id.iv_star5, "field 'star5'");
    view = finder.findRequiredView(source, R.id.tv_widget_score, "field 'mTvScore'");
    target.mTvScore = (TextView) finder.castView(view, R.id.tv_widget_score, "field 'mTvScore'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, setScore would find null views.
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.mTvScore = null;
  }
}
