/*
 * Wires the shop form activity's ten view fields to the views in its layout and clears them again.
 * bind looks up each view by its id in source and casts it to the field's type, while unbind sets
 * the same fields back to null, so both methods must list the same fields.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class CompleteShopInfoActivity$$ViewBinder<T extends CompleteShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description when the id is missing
    // from source, so a layout lacking any of these ten ids cannot be bound; castView likewise
    // fails when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.ll_choose_logo, "field 'mLlChooseLogo'");
    target.mLlChooseLogo = finder.castView(view, R.id.ll_choose_logo, "field 'mLlChooseLogo'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'mShopLogo'");
    target.mShopLogo = finder.castView(view, R.id.shop_logo, "field 'mShopLogo'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_phone, "field 'mEtShopPhone'");
    target.mEtShopPhone = finder.castView(view, R.id.et_shop_phone, "field 'mEtShopPhone'");
    view = finder.findRequiredView(source, R.id.ll_shop_address, "field 'mLlShopAddress'");
    target.mLlShopAddress = finder.castView(view, R.id.ll_shop_address, "field 'mLlShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
    target.mTvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'");
    view = finder.findRequiredView(source, R.id.et_shop_detail_address, "field 'mEtShopDetailAddress'");
    target.mEtShopDetailAddress = finder.castView(view, R.id.et_shop_detail_address, "field 'mEtShopDetailAddress'");
    view = finder.findRequiredView(source, R.id.iv_pick_license, "field 'mIvPickLicense'");
    target.mIvPickLicense = finder.castView(view, R.id.iv_pick_license, "field 'mIvPickLicense'");
    // The btn_commit view is stored in mTvCommit, which the activity declares as a TextView and
    // uses as its submit control.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mTvCommit'");
    target.mTvCommit = finder.castView(view, R.id.btn_commit, "field 'mTvCommit'");
    view = finder.findRequiredView(source, R.id.image_picker, "field 'mIplImagePick'");
    target.mIplImagePick = finder.castView(view, R.id.image_picker, "field 'mIplImagePick'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references to the views, so the activity must not touch these
    // fields after unbind runs.
    target.mLlChooseLogo = null;
    target.mShopLogo = null;
    target.mEtShopName = null;
    target.mEtShopPhone = null;
    target.mLlShopAddress = null;
    target.mTvShopAddress = null;
    target.mEtShopDetailAddress = null;
    target.mIvPickLicense = null;
    target.mTvCommit = null;
    target.mIplImagePick = null;
  }
}
