/*
 * Finds the view with id gv_hair in the source, fails if it is absent, and assigns it to the
 * target's mGvHair; unbind sets that field back to null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class GalleryLayout$$ViewBinder<T extends com.evvemex.visualglow.widget.GalleryLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.gv_hair, "field 'mGvHair'");
    target.mGvHair = (GridView) finder.castView(view, R.id.gv_hair, "field 'mGvHair'");
  }

  @Override
  public void unbind(T target) {
    target.mGvHair = null;
  }
}
