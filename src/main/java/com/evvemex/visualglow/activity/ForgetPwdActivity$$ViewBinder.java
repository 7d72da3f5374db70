/*
 * Looks up the five views of a ForgetPwdActivity by resource id, casts each one to its field's
 * type and assigns it, and nulls them again on unbind. The text with each lookup names the field,
 * so a failure is reported against it.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.Button;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so each id must exist in the inflated layout, or findRequiredView
   * fails rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.mEtTelephone = (AdvanceEditText) finder.castView(view, R.id.et_telephone, "field 'mEtTelephone'");
    view = (View) finder.findRequiredView(source, R.id.et_verify, "field 'mEtVerify'");
    target.mEtVerify = (AdvanceEditText) finder.castView(view, R.id.et_verify, "field 'mEtVerify'");
    view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = (View) finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode'");
    target.mBtnCode = (Button) finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
  }

  /**
   * Clears exactly the fields bind set, so the target no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mEtTelephone = null;
    target.mEtVerify = null;
    target.mBtnNext = null;
    target.mBtnCode = null;
  }
}
