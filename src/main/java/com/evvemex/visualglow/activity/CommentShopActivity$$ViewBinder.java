/*
 * Looks up each of the seven views used by the shop review screen by resource id, casts it to its
 * declared widget type and stores it in the matching field of the target activity. unbind later
 * sets the same seven fields back to null. Every lookup goes through findRequiredView, so a layout
 * missing one of these ids makes binding fail instead of leaving a null field.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.StarWidget;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.evvemex.visualglow.widget.ImagePickerLayout;

public class CommentShopActivity$$ViewBinder<T extends CommentShopActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets a find-then-cast pair. The quoted field name is only the label ButterKnife
   * uses in its error message when the view is absent or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_picker, "field 'imagePickerLayout'");
    target.imagePickerLayout = (ImagePickerLayout) finder.castView(view, R.id.image_picker, "field 'imagePickerLayout'");
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.sw_total_score, "field 'mSwTotalScore'");
    target.mSwTotalScore = (StarWidget) finder.castView(view, R.id.sw_total_score, "field 'mSwTotalScore'");
    view = finder.findRequiredView(source, R.id.sw_effect_score, "field 'mSwEffectScore'");
    target.mSwEffectScore = (StarWidget) finder.castView(view, R.id.sw_effect_score, "field 'mSwEffectScore'");
    view = finder.findRequiredView(source, R.id.sw_serve_score, "field 'mServeScore'");
    target.mServeScore = (StarWidget) finder.castView(view, R.id.sw_serve_score, "field 'mServeScore'");
    view = finder.findRequiredView(source, R.id.sw_envi_score, "field 'mEnviScore'");
    target.mEnviScore = (StarWidget) finder.castView(view, R.id.sw_envi_score, "field 'mEnviScore'");
    view = finder.findRequiredView(source, R.id.aet_comment, "field 'mAetComment'");
    target.mAetComment = (AdvanceEditText) finder.castView(view, R.id.aet_comment, "field 'mAetComment'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind also needs a line here.
   */
  @Override
  public void unbind(T target) {
    target.imagePickerLayout = null;
    target.mTbwTitleBar = null;
    target.mSwTotalScore = null;
    target.mSwEffectScore = null;
    target.mServeScore = null;
    target.mEnviScore = null;
    target.mAetComment = null;
  }
}
