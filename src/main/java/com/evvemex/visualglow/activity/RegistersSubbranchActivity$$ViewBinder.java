/*
 * Connects the branch registration form's nine views to the activity's fields: the logo picker row
 * and preview, name, phone, region row and label, detail address, commit button and agreement
 * link. Each view is found by id as required and cast to its field's type. unbind clears them all
 * so the activity stops holding views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;

public class RegistersSubbranchActivity$$ViewBinder<T extends RegistersSubbranchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_choose_logo, "field 'mLlChooseLogo'");
    target.mLlChooseLogo = (LinearLayout) finder.castView(view, R.id.ll_choose_logo, "field 'mLlChooseLogo'");
    // mShopLogo is cast to GlideImageView, so the layout must declare that widget type under
    // shop_logo or the cast fails.
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'mShopLogo'");
    target.mShopLogo = (GlideImageView) finder.castView(view, R.id.shop_logo, "field 'mShopLogo'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = (EditText) finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    view = finder.findRequiredView(source, R.id.et_shop_phone, "field 'mEtShopPhone'");
    target.mEtShopPhone = (EditText) finder.castView(view, R.id.et_shop_phone, "field 'mEtShopPhone'");
    view = finder.findRequiredView(source, R.id.ll_shop_address, "field 'mLlShopAddress'");
    target.mLlShopAddress = (LinearLayout) finder.castView(view, R.id.ll_shop_address, "field 'mLlShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress'");
    target.mTvShopAddress = (TextView) finder.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'");
    view = finder.findRequiredView(source, R.id.et_shop_detail_address, "field 'mEtShopDetailAddress'");
    target.mEtShopDetailAddress = (EditText) finder.castView(view, R.id.et_shop_detail_address, "field 'mEtShopDetailAddress'");
    // btn_commit is bound as a TextView, which also accepts a Button because Button extends
    // TextView.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mTvCommit'");
    target.mTvCommit = (TextView) finder.castView(view, R.id.btn_commit, "field 'mTvCommit'");
    view = finder.findRequiredView(source, R.id.tv_register_deal, "field 'mTvRegisterDeal'");
    target.mTvRegisterDeal = (TextView) finder.castView(view, R.id.tv_register_deal, "field 'mTvRegisterDeal'");
  }

  /**
   * Fields are cleared in the same order they were bound, and bind must run again before the
   * activity touches them.
   */
  @Override public void unbind(T target) {
    target.mLlChooseLogo = null;
    target.mShopLogo = null;
    target.mEtShopName = null;
    target.mEtShopPhone = null;
    target.mLlShopAddress = null;
    target.mTvShopAddress = null;
    target.mEtShopDetailAddress = null;
    target.mTvCommit = null;
    target.mTvRegisterDeal = null;
  }
}
