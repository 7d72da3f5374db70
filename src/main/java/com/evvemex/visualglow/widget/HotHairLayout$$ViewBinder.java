/*
 * Binds HotHairLayout's mGvHair field. bind looks up gv_hair in the given source, which must
 * contain it, and casts it to the field's type. unbind clears the field again.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class HotHairLayout$$ViewBinder<T extends HotHairLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hair, "field 'mGvHair'");
    target.mGvHair = finder.castView(view, R.id.gv_hair, "field 'mGvHair'");
  }

  @Override
  public void unbind(T target) {
    target.mGvHair = null;
  }
}
