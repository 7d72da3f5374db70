/*
 * Looks up the eight views of the stylist review screen by resource id, casts each to its declared
 * widget type and stores it in the target activity's field. unbind sets the same eight fields back
 * to null. Alongside the picker, title bar, two star widgets and comment box, it binds the
 * stylist's avatar, name and degree views, which the activity fills from the order. Every lookup
 * uses findRequiredView, so a layout lacking one of these ids fails during binding rather than
 * leaving a field null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.StarWidget;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.evvemex.visualglow.widget.ImagePickerLayout;
import com.zeus.core.ui.widget.GlideImageView;

public class CommentStylistActivity$$ViewBinder<T extends CommentStylistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name in each call is only the label ButterKnife puts in its error message
   * when a view is absent or has the wrong type.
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
    view = finder.findRequiredView(source, R.id.sw_stylist_score, "field 'mSwStylistScore'");
    target.mSwStylistScore = (StarWidget) finder.castView(view, R.id.sw_stylist_score, "field 'mSwStylistScore'");
    view = finder.findRequiredView(source, R.id.aet_comment, "field 'mAetComment'");
    target.mAetComment = (AdvanceEditText) finder.castView(view, R.id.aet_comment, "field 'mAetComment'");
    view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivAvatar'");
    target.mGivAvatar = (GlideImageView) finder.castView(view, R.id.giv_avatar, "field 'mGivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'mTvDegree'");
    target.mTvDegree = (TextView) finder.castView(view, R.id.tv_degree, "field 'mTvDegree'");
  }

  /**
   * Clears exactly the fields that bind sets, so the two lists must be kept in step.
   */
  @Override
  public void unbind(T target) {
    target.imagePickerLayout = null;
    target.mTbwTitleBar = null;
    target.mSwTotalScore = null;
    target.mSwStylistScore = null;
    target.mAetComment = null;
    target.mGivAvatar = null;
    target.mTvName = null;
    target.mTvDegree = null;
  }
}
