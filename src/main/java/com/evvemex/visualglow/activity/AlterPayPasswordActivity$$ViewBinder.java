/*
 * Wires the pay-password screen's title bar, password input and forget-password button into the
 * activity's fields. bind finds each id in the source, failing if it is absent, and casts it to
 * the field's declared type; unbind releases all three by setting them to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.password.PasswordView;

public class AlterPayPasswordActivity$$ViewBinder<T extends AlterPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    // Cast to PasswordView; a view of a different type under this id fails the cast.
    view = finder.findRequiredView(source, R.id.pv_password, "field 'mPvPassword'");
    target.mPvPassword = finder.castView(view, R.id.pv_password, "field 'mPvPassword'");
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'mBtnForgetPassword'");
    target.mBtnForgetPassword = finder.castView(view, R.id.btn_forget_pwd, "field 'mBtnForgetPassword'");
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mPvPassword = null;
    target.mBtnForgetPassword = null;
  }
}
