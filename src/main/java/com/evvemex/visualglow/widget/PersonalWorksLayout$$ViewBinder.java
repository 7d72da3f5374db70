/*
 * Looks up ten child views of a PersonalWorksLayout by resource id and stores each in the matching
 * field of the target, then clears those fields again on unbind. ButterKnife calls bind with a
 * Finder that resolves ids against the source object. Each view is fetched with findRequiredView
 * and then cast to the field's declared type by castView.
 */
package com.evvemex.visualglow.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * T is bounded by PersonalWorksLayout and this class is in the same package, so it can assign the
 * layout's protected fields directly.
 */
public class PersonalWorksLayout$$ViewBinder<T extends PersonalWorksLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // The quoted text names the field being filled, so a failure to find or cast the view names
    // the field that caused it.
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = (TextView) finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_have_works, "field 'mLlHaveWorks'");
    target.mLlHaveWorks = (LinearLayout) finder.castView(view, R.id.ll_have_works, "field 'mLlHaveWorks'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_works, "field 'mLlNoWorks'");
    target.mLlNoWorks = (LinearLayout) finder.castView(view, R.id.ll_no_works, "field 'mLlNoWorks'");
    view = (View) finder.findRequiredView(source, R.id.tv_others_no_works, "field 'mTvOthersNoWorks'");
    target.mTvOthersNoWorks = (TextView) finder.castView(view, R.id.tv_others_no_works, "field 'mTvOthersNoWorks'");
    // The field name and the id differ in wording; renaming either one means changing this pair of
    // lines and the field's @Bind annotation together.
    view = (View) finder.findRequiredView(source, R.id.tv_mine_on_works, "field 'mTvMineNoWorks'");
    target.mTvMineNoWorks = (TextView) finder.castView(view, R.id.tv_mine_on_works, "field 'mTvMineNoWorks'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_works, "field 'mTvAddWorks'");
    target.mTvAddWorks = (TextView) finder.castView(view, R.id.tv_add_works, "field 'mTvAddWorks'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here. A field added to bind needs a matching line
    // here, or the layout keeps holding that view after unbind.
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvYear = null;
    target.mTvDay = null;
    target.mTvContent = null;
    target.mLlHaveWorks = null;
    target.mLlNoWorks = null;
    target.mTvOthersNoWorks = null;
    target.mTvMineNoWorks = null;
    target.mTvAddWorks = null;
  }
}
