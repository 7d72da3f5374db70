/*
 * Binds ImagePickerLayout's mGridView field. bind looks up gv_image_picker in the given source,
 * which must contain it, and casts it to GridView. unbind sets the field back to null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ImagePickerLayout$$ViewBinder<T extends ImagePickerLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_image_picker, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_image_picker, "field 'mGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mGridView = null;
  }
}
