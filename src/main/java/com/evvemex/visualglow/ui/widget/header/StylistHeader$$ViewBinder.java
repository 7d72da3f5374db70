/*
 * Finds the seven child views of a StylistHeader by resource id and stores each in the widget's
 * matching field. unbind sets those same fields back to null. Each lookup fails with the quoted
 * field description when the id is missing or the view has the wrong type.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * Bound to T extends StylistHeader so it can write that widget's protected fields from the same
 * package.
 */
public class StylistHeader$$ViewBinder<T extends StylistHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivHeader'");
    target.mGivHeader = finder.castView(view, R.id.giv_avatar, "field 'mGivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_claim, "field 'mTvClaim'");
    target.mTvClaim = finder.castView(view, R.id.tv_claim, "field 'mTvClaim'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'mTvFansCount'");
    target.mTvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'mTvFansCount'");
    view = finder.findRequiredView(source, R.id.tv_prise_count, "field 'mTvPriseCount'");
    target.mTvPriseCount = finder.castView(view, R.id.tv_prise_count, "field 'mTvPriseCount'");
    view = finder.findRequiredView(source, R.id.tv_wear_count, "field 'mTvWearCount'");
    target.mTvWearCount = finder.castView(view, R.id.tv_wear_count, "field 'mTvWearCount'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce'");
    target.mTvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'mTvIntroduce'");
  }

  /**
   * Clears exactly the fields assigned in bind. Both must change together when a view is added.
   */
  @Override
  public void unbind(T target) {
    target.mGivHeader = null;
    target.mTvName = null;
    target.mTvClaim = null;
    target.mTvFansCount = null;
    target.mTvPriseCount = null;
    target.mTvWearCount = null;
    target.mTvIntroduce = null;
  }
}
