/*
 * Connects CameraTopBar's view fields to its inflated layout through ButterKnife. bind looks up
 * each of eleven ids in the source, casts the found view to the field's declared type and assigns
 * it to the target. unbind sets the same eleven fields back to null. bind must run before the
 * widget's code touches any of these fields, and the widget must not read them after unbind.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

public class CameraTopBar$$ViewBinder<T extends CameraTopBar> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the quoted field when an id is absent from the
   * layout, so every id listed here must exist. castView likewise reports the field when the found
   * view is not of the expected type. The one local view is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_camera_back, "field 'mIbBack'");
    target.mIbBack = (ImageButton) finder.castView(view, R.id.ib_camera_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.ib_camera_type, "field 'mIbCameraType'");
    target.mIbCameraType = (ImageButton) finder.castView(view, R.id.ib_camera_type, "field 'mIbCameraType'");
    view = finder.findRequiredView(source, R.id.ib_camera_setting, "field 'mIbCameraSetting'");
    target.mIbCameraSetting = (ImageButton) finder.castView(view, R.id.ib_camera_setting, "field 'mIbCameraSetting'");
    view = finder.findRequiredView(source, R.id.ib_camera_switch, "field 'mIbCameraSwitch'");
    target.mIbCameraSwitch = (ImageButton) finder.castView(view, R.id.ib_camera_switch, "field 'mIbCameraSwitch'");
    view = finder.findRequiredView(source, R.id.ll_setting_bar, "field 'mLlSettingBar'");
    target.mLlSettingBar = (LinearLayout) finder.castView(view, R.id.ll_setting_bar, "field 'mLlSettingBar'");
    view = finder.findRequiredView(source, R.id.cb_camera_delay, "field 'mCbCameraDelay'");
    target.mCbCameraDelay = (CheckBox) finder.castView(view, R.id.cb_camera_delay, "field 'mCbCameraDelay'");
    view = finder.findRequiredView(source, R.id.btn_camera_flash, "field 'mBtnCameraFlash'");
    target.mBtnCameraFlash = (Button) finder.castView(view, R.id.btn_camera_flash, "field 'mBtnCameraFlash'");
    view = finder.findRequiredView(source, R.id.btn_strategy, "field 'mBtnStrategy'");
    target.mBtnStrategy = (Button) finder.castView(view, R.id.btn_strategy, "field 'mBtnStrategy'");
    view = finder.findRequiredView(source, R.id.ll_tool_bar, "field 'mLlToolBar'");
    target.mLlToolBar = (LinearLayout) finder.castView(view, R.id.ll_tool_bar, "field 'mLlToolBar'");
    view = finder.findRequiredView(source, R.id.fl_strategy, "field 'mFfStrategy'");
    target.mFfStrategy = (FrameLayout) finder.castView(view, R.id.fl_strategy, "field 'mFfStrategy'");
    // mRedPoint is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_point, "field 'mRedPoint'");
    target.mRedPoint = view;
  }

  /**
   * Clearing the references lets the views be released once the target is detached. This list must
   * mirror bind so that no field is left pointing at an old layout.
   */
  @Override public void unbind(T target) {
    target.mIbBack = null;
    target.mIbCameraType = null;
    target.mIbCameraSetting = null;
    target.mIbCameraSwitch = null;
    target.mLlSettingBar = null;
    target.mCbCameraDelay = null;
    target.mBtnCameraFlash = null;
    target.mBtnStrategy = null;
    target.mLlToolBar = null;
    target.mFfStrategy = null;
    target.mRedPoint = null;
  }
}
