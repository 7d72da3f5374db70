/*
 * Wires the views of the photo camera screen into CameraPicFragment's fields and clears them
 * again. bind looks up each of the five views by its layout id and casts it to the field's type.
 * unbind nulls the same five fields, so bind must run first, and the two lists of fields have to
 * stay in step.
 */
package com.evvemex.visualglow.fragment;

import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class CameraPicFragment$$ViewBinder<T extends com.evvemex.visualglow.fragment.CameraPicFragment> implements ButterKnife.ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a renamed id breaks here at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.glsv, "field 'glSf'");
    target.glSf = finder.castView(view, R.id.glsv, "field 'glSf'");
    view = (View) finder.findRequiredView(source, R.id.ib_camera_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_camera_back, "field 'mIbBack'");
    view = (View) finder.findRequiredView(source, R.id.ib_camera_switch, "field 'mIbCameraSwitch'");
    target.mIbCameraSwitch = finder.castView(view, R.id.ib_camera_switch, "field 'mIbCameraSwitch'");
    view = (View) finder.findRequiredView(source, R.id.ib_open_flash, "field 'mIbCameraFlash'");
    target.mIbCameraFlash = finder.castView(view, R.id.ib_open_flash, "field 'mIbCameraFlash'");
    view = (View) finder.findRequiredView(source, R.id.ib_takepic, "field 'mIbTakePic'");
    target.mIbTakePic = finder.castView(view, R.id.ib_takepic, "field 'mIbTakePic'");
  }

  @Override
  public void unbind(T target) {
    target.glSf = null;
    target.mIbBack = null;
    target.mIbCameraSwitch = null;
    target.mIbCameraFlash = null;
    target.mIbTakePic = null;
  }
}
