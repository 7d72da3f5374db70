/*
 * Connects GradeWidget's five star buttons and its caption text to the inflated layout through
 * ButterKnife. bind finds each required id, casts the view to the field's type and assigns it;
 * unbind nulls the same six fields. initWidget and setScore use these fields, so bind has to run
 * first.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class GradeWidget$$ViewBinder<T extends GradeWidget> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, fails here with the quoted field name in the
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_star1, "field 'star1'");
    target.star1 = (ImageButton) finder.castView(view, R.id.ib_star1, "field 'star1'");
    view = finder.findRequiredView(source, R.id.ib_star2, "field 'star2'");
    target.star2 = (ImageButton) finder.castView(view, R.id.ib_star2, "field 'star2'");
    view = finder.findRequiredView(source, R.id.ib_star3, "field 'star3'");
    target.star3 = (ImageButton) finder.castView(view, R.id.ib_star3, "field 'star3'");
    view = finder.findRequiredView(source, R.id.ib_star4, "field 'star4'");
    target.star4 = (ImageButton) finder.castView(view, R.id.ib_star4, "field 'star4'");
    view = finder.findRequiredView(source, R.id.ib_star5, "field 'star5'");
    target.star5 = (ImageButton) finder.castView(view, R.id.ib_star5, "field 'star5'");
    view = finder.findRequiredView(source, R.id.star_content, "field 'mTvStarContent'");
    target.mTvStarContent = (TextView) finder.castView(view, R.id.star_content, "field 'mTvStarContent'");
  }

  @Override public void unbind(T target) {
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.mTvStarContent = null;
  }
}
