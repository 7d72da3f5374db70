/*
 * Wires the publish screen's picker widget and text input into the activity's fields by looking
 * each view up by id and casting it. unbind nulls both fields so the activity drops its view
 * references.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.ImagePickerLayout;

public class PublishDynamicActivity$$ViewBinder<T extends PublishDynamicActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking either id makes bind fail instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.image_picker, "field 'imagePickerLayout'");
    target.imagePickerLayout = (ImagePickerLayout) finder.castView(view, R.id.image_picker, "field 'imagePickerLayout'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (EditText) finder.castView(view, R.id.et_input, "field 'mEtInput'");
  }

  @Override public void unbind(T target) {
    target.imagePickerLayout = null;
    target.mEtInput = null;
  }
}
