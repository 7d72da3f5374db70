/*
 * Connects LoginActivity's annotated view fields to the views of an inflated layout for the
 * ButterKnife library. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on the target. unbind clears the same ten fields. The
 * activity's code reads these fields, so bind has to run before they are used.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is absent from source, so a layout missing any of these
    // ids fails here instead of leaving a null field. The description string names the field in
    // that error.
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_fast_register, "field 'mBtnFastRegister'");
    target.mBtnFastRegister = finder.castView(view, R.id.btn_fast_register, "field 'mBtnFastRegister'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.aet_account, "field 'mAetAccount'");
    target.mAetAccount = finder.castView(view, R.id.aet_account, "field 'mAetAccount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.ib_wx, "field 'mIbWx'");
    target.mIbWx = finder.castView(view, R.id.ib_wx, "field 'mIbWx'");
    view = finder.findRequiredView(source, R.id.ib_qq, "field 'mIbQq'");
    target.mIbQq = finder.castView(view, R.id.ib_qq, "field 'mIbQq'");
    view = finder.findRequiredView(source, R.id.ib_wb, "field 'mIbWb'");
    target.mIbWb = finder.castView(view, R.id.ib_wb, "field 'mIbWb'");
    view = finder.findRequiredView(source, R.id.ib_baidu, "field 'mIbBaidu'");
    target.mIbBaidu = finder.castView(view, R.id.ib_baidu, "field 'mIbBaidu'");
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'nBtnForgetPwd'");
    target.nBtnForgetPwd = finder.castView(view, R.id.btn_forget_pwd, "field 'nBtnForgetPwd'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected once the target no longer needs them,
    // and any field read after this is null.
    target.mTitleBar = null;
    target.mBtnFastRegister = null;
    target.mBtnLogin = null;
    target.mAetAccount = null;
    target.mEtPwd = null;
    target.mIbWx = null;
    target.mIbQq = null;
    target.mIbWb = null;
    target.mIbBaidu = null;
    target.nBtnForgetPwd = null;
  }
}
