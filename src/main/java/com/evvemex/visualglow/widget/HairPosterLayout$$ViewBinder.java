/*
 * Connects each view field of a HairPosterLayout to the view with the matching id in its inflated
 * content, and clears those fields again. bind looks up every id through the finder, then casts
 * the result to the field's declared type. The quoted field name is only the description used if a
 * lookup or cast fails. unbind nulls the same fourteen fields that bind sets, so the target stops
 * holding its views.
 */
package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * Typed on HairPosterLayout or a subclass so that the protected fields of the target can be
 * assigned directly from this package.
 */
public class HairPosterLayout$$ViewBinder<T extends HairPosterLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Requires every listed id to be present under source. A required lookup fails when an id is
   * absent, so rv_hair_poster must exist at bind time even though the layout detaches that grid
   * right after binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. The cast result, not this variable, is what gets stored in the
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.layer_hair_poster, "field 'mHairPosterLayer'");
    target.mHairPosterLayer = finder.castView(view, R.id.layer_hair_poster, "field 'mHairPosterLayer'");
    view = finder.findRequiredView(source, R.id.ll_small_poster, "field 'mSmallPoster'");
    target.mSmallPoster = finder.castView(view, R.id.ll_small_poster, "field 'mSmallPoster'");
    view = finder.findRequiredView(source, R.id.rv_hair_category, "field 'mHairCategory'");
    target.mHairCategory = finder.castView(view, R.id.rv_hair_category, "field 'mHairCategory'");
    view = finder.findRequiredView(source, R.id.rv_hair_poster, "field 'mHairPoster'");
    target.mHairPoster = finder.castView(view, R.id.rv_hair_poster, "field 'mHairPoster'");
    view = finder.findRequiredView(source, R.id.rv_small_hair_poster, "field 'mHairSmallPoster'");
    target.mHairSmallPoster = finder.castView(view, R.id.rv_small_hair_poster, "field 'mHairSmallPoster'");
    view = finder.findRequiredView(source, R.id.tv_net_error, "field 'mNetError'");
    target.mNetError = finder.castView(view, R.id.tv_net_error, "field 'mNetError'");
    view = finder.findRequiredView(source, R.id.ib_hair_group, "field 'mHairGroup'");
    target.mHairGroup = finder.castView(view, R.id.ib_hair_group, "field 'mHairGroup'");
    view = finder.findRequiredView(source, R.id.ll_male_hair, "field 'mMaleHair'");
    target.mMaleHair = finder.castView(view, R.id.ll_male_hair, "field 'mMaleHair'");
    view = finder.findRequiredView(source, R.id.iv_male_hair_icon, "field 'mMaleHairIcon'");
    target.mMaleHairIcon = finder.castView(view, R.id.iv_male_hair_icon, "field 'mMaleHairIcon'");
    view = finder.findRequiredView(source, R.id.tv_male_hair_name, "field 'mMaleHairName'");
    target.mMaleHairName = finder.castView(view, R.id.tv_male_hair_name, "field 'mMaleHairName'");
    view = finder.findRequiredView(source, R.id.ll_female_hair, "field 'mFemaleHair'");
    target.mFemaleHair = finder.castView(view, R.id.ll_female_hair, "field 'mFemaleHair'");
    view = finder.findRequiredView(source, R.id.iv_female_hair_icon, "field 'mFemaleHairIcon'");
    target.mFemaleHairIcon = finder.castView(view, R.id.iv_female_hair_icon, "field 'mFemaleHairIcon'");
    view = finder.findRequiredView(source, R.id.tv_female_hair_name, "field 'mFemaleHairName'");
    target.mFemaleHairName = finder.castView(view, R.id.tv_female_hair_name, "field 'mFemaleHairName'");
    view = finder.findRequiredView(source, R.id.ib_more, "field 'mIbMore'");
    target.mIbMore = finder.castView(view, R.id.ib_more, "field 'mIbMore'");
  }

  /**
   * Clears the fields in the same order bind filled them. After this, any further use of a view
   * field on the target would be a null dereference until it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.mHairPosterLayer = null;
    target.mSmallPoster = null;
    target.mHairCategory = null;
    target.mHairPoster = null;
    target.mHairSmallPoster = null;
    target.mNetError = null;
    target.mHairGroup = null;
    target.mMaleHair = null;
    target.mMaleHairIcon = null;
    target.mMaleHairName = null;
    target.mFemaleHair = null;
    target.mFemaleHairIcon = null;
    target.mFemaleHairName = null;
    target.mIbMore = null;
  }
}
