/*
 * Binds seven RegisterActivity fields to their layout views through the finder, and unbind clears
 * them. Each lookup is required, so a missing id fails at bind time, and the quoted text names the
 * field in that failure.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class RegisterActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view by id and then casts it to the field's declared type, such as the
    // edit texts and buttons.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.mEtTelephone = finder.castView(view, R.id.et_telephone, "field 'mEtTelephone'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'mEtVerify'");
    target.mEtVerify = finder.castView(view, R.id.et_verify, "field 'mEtVerify'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode'");
    target.mBtnCode = finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
    // The id all_register_deal fills the field mRegisterDeal; the two names differ, so keep this
    // pairing when renaming.
    view = finder.findRequiredView(source, R.id.all_register_deal, "field 'mRegisterDeal'");
    target.mRegisterDeal = finder.castView(view, R.id.all_register_deal, "field 'mRegisterDeal'");
  }

  /**
   * Nulls the same seven fields that bind sets. A field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mEtTelephone = null;
    target.mEtVerify = null;
    target.mEtPwd = null;
    target.mBtnNext = null;
    target.mBtnCode = null;
    target.mRegisterDeal = null;
  }
}
