/*
 * Connects the five star buttons of a StarWidget to its fields by id, and clears them on unbind.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class StarWidget$$ViewBinder<T extends StarWidget> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id fails with the quoted field name. castView rejects a view that is not the
    // declared ImageButton.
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
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, the click listeners set in initWidget and setScore would meet null
    // fields.
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
  }
}
