/*
 * Copies the views of an inflated CameraBottomBar layout into the widget's thirteen view fields,
 * and clears those fields again. bind looks up each view by its resource id through the finder and
 * casts it to the field's type. unbind sets the same fields to null, so after it runs the widget's
 * bound fields no longer point at any view.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class CameraBottomBar$$ViewBinder<T extends CameraBottomBar> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * instead of leaving a field null. The quoted field name is used only to describe that failure.
   * Each pair of calls first finds the view, then casts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_threed, "field 'mFlThreeD'");
    target.mFlThreeD = finder.castView(view, R.id.fl_threed, "field 'mFlThreeD'");
    view = finder.findRequiredView(source, R.id.rv_threed_hair, "field 'mRvThreeD'");
    target.mRvThreeD = finder.castView(view, R.id.rv_threed_hair, "field 'mRvThreeD'");
    view = finder.findRequiredView(source, R.id.marquee_view, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marquee_view, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.ib_takepic, "field 'mIbTakePic'");
    target.mIbTakePic = finder.castView(view, R.id.ib_takepic, "field 'mIbTakePic'");
    view = finder.findRequiredView(source, R.id.ib_album, "field 'mIbAlbum'");
    target.mIbAlbum = finder.castView(view, R.id.ib_album, "field 'mIbAlbum'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'mSeekbar'");
    target.mSeekbar = finder.castView(view, R.id.seekbar, "field 'mSeekbar'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.ll_beauty, "field 'mLlBeauty'");
    target.mLlBeauty = finder.castView(view, R.id.ll_beauty, "field 'mLlBeauty'");
    view = finder.findRequiredView(source, R.id.ib_threed_hair, "field 'mIbThreeDHair'");
    target.mIbThreeDHair = finder.castView(view, R.id.ib_threed_hair, "field 'mIbThreeDHair'");
    view = finder.findRequiredView(source, R.id.ib_beauty, "field 'mIbBeauty'");
    target.mIbBeauty = finder.castView(view, R.id.ib_beauty, "field 'mIbBeauty'");
    view = finder.findRequiredView(source, R.id.fl_seekbar, "field 'mFlSeekBar'");
    target.mFlSeekBar = finder.castView(view, R.id.fl_seekbar, "field 'mFlSeekBar'");
    view = finder.findRequiredView(source, R.id.ib_poster, "field 'mIbPoster'");
    target.mIbPoster = finder.castView(view, R.id.ib_poster, "field 'mIbPoster'");
    view = finder.findRequiredView(source, R.id.rl_tool_bar, "field 'mRlToolBar'");
    target.mRlToolBar = finder.castView(view, R.id.rl_tool_bar, "field 'mRlToolBar'");
  }

  /**
   * Clears the fields in the same order that bind set them. Widget code that reads these fields
   * after this call and before a new bind sees null.
   */
  @Override public void unbind(T target) {
    target.mFlThreeD = null;
    target.mRvThreeD = null;
    target.marqueeView = null;
    target.mIbTakePic = null;
    target.mIbAlbum = null;
    target.mSeekbar = null;
    target.mTvLevel = null;
    target.mLlBeauty = null;
    target.mIbThreeDHair = null;
    target.mIbBeauty = null;
    target.mFlSeekBar = null;
    target.mIbPoster = null;
    target.mRlToolBar = null;
  }
}
