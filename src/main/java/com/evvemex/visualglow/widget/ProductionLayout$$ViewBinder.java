/*
 * Binds the eight child views of a ProductionLayout by resource id into the target's fields and
 * nulls them on unbind. Each lookup first requires the view and then casts it to the field's type,
 * so a missing id or a wrong type fails at bind time.
 */
package com.evvemex.visualglow.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * T is bounded by ProductionLayout, and the shared package gives this class access to the
 * protected fields it fills.
 */
public class ProductionLayout$$ViewBinder<T extends ProductionLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.uif_user_info, "field 'mUserInfo'");
    // This field and mInteraction are cast to this package's own view classes, so the views at
    // these ids must be of those types.
    target.mUserInfo = (UserInfoView) finder.castView(view, R.id.uif_user_info, "field 'mUserInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = (TextView) finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.interaction, "field 'mInteraction'");
    target.mInteraction = (InteractionLayout) finder.castView(view, R.id.interaction, "field 'mInteraction'");
    view = (View) finder.findRequiredView(source, R.id.ll_prodution, "field 'mLlProdution'");
    target.mLlProdution = (LinearLayout) finder.castView(view, R.id.ll_prodution, "field 'mLlProdution'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same eight fields that bind fills; keep both lists in step when adding or removing
    // a view.
    target.mViewPager = null;
    target.mUserInfo = null;
    target.mTvTitle = null;
    target.mTvYear = null;
    target.mTvDay = null;
    target.mTvContent = null;
    target.mInteraction = null;
    target.mLlProdution = null;
  }
}
