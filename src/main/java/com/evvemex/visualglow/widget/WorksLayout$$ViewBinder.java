/*
 * Connects the works layout's seven view fields to the views of its inflated layout by id on bind,
 * and sets every one of them back to null on unbind.
 */
package com.evvemex.visualglow.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class WorksLayout$$ViewBinder<T extends WorksLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing from the source
   * or its view does not match the field's type, so the layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_adjust_order, "field 'mTvAdjustOrder'");
    target.mTvAdjustOrder = finder.castView(view, R.id.tv_adjust_order, "field 'mTvAdjustOrder'");
    view = finder.findRequiredView(source, R.id.fl_title, "field 'mFlTitle'");
    target.mFlTitle = finder.castView(view, R.id.fl_title, "field 'mFlTitle'");
    view = finder.findRequiredView(source, R.id.tv_other_pic, "field 'mTvOtherPic'");
    target.mTvOtherPic = finder.castView(view, R.id.tv_other_pic, "field 'mTvOtherPic'");
    view = finder.findRequiredView(source, R.id.ll_mine_pic, "field 'mLiMinePic'");
    target.mLiMinePic = finder.castView(view, R.id.ll_mine_pic, "field 'mLiMinePic'");
    view = finder.findRequiredView(source, R.id.tv_publish_works, "field 'mTvPublishWorks'");
    target.mTvPublishWorks = finder.castView(view, R.id.tv_publish_works, "field 'mTvPublishWorks'");
  }

  /**
   * After unbind the layout's view fields are null, so its methods that use them must not be
   * called.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvAdjustOrder = null;
    target.mFlTitle = null;
    target.mTvOtherPic = null;
    target.mLiMinePic = null;
    target.mTvPublishWorks = null;
  }
}
