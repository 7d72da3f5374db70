/*
 * Binds ten views of a PersonalWorksDetailActivity, including its gallery pager, blurred backdrop,
 * user info and interaction widgets, to its fields. bind finds each view by id in the source with
 * findRequiredView, which fails when the id is absent. castView then casts the view to the field's
 * type, such as GalleryViewPager or SketchImageView. unbind nulls the same ten fields, so the
 * activity drops its view references.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.GalleryViewPager;
import com.evvemex.visualglow.widget.InteractionLayout;
import com.evvemex.visualglow.widget.UserInfoView;

import me.xiaopan.sketch.SketchImageView;

public class PersonalWorksDetailActivity$$ViewBinder<T extends PersonalWorksDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names and ids do not always match. For example, tv_titile fills mTvTitle and siv_back
   * fills backgroundImageView, so renaming one side means editing both the annotation and this
   * binder.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_titile, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titile, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The view under siv_back must be a SketchImageView, since the activity sets display options
    // on it.
    view = finder.findRequiredView(source, R.id.siv_back, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.siv_back, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.interaction, "field 'mInteraction'");
    target.mInteraction = finder.castView(view, R.id.interaction, "field 'mInteraction'");
    view = finder.findRequiredView(source, R.id.tv_try, "field 'mTvTry'");
    target.mTvTry = finder.castView(view, R.id.tv_try, "field 'mTvTry'");
    view = finder.findRequiredView(source, R.id.uiv_user, "field 'mUserInfo'");
    target.mUserInfo = finder.castView(view, R.id.uiv_user, "field 'mUserInfo'");
  }

  /**
   * Clears exactly the fields bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mLlRoot = null;
    target.mTvTitle = null;
    target.mLlBg = null;
    target.mIvBack = null;
    target.backgroundImageView = null;
    target.mTvContent = null;
    target.mInteraction = null;
    target.mTvTry = null;
    target.mUserInfo = null;
  }
}
