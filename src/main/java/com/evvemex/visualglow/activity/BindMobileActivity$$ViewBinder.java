/*
 * Connects BindMobileActivity's five view fields to the views in its layout, and clears them
 * again. bind looks up each id through the Finder with findRequiredView, then casts the view to
 * the field's type with castView. The quoted string names the field, for the message the Finder
 * reports if a view is missing or has the wrong type. unbind sets every field back to null, so the
 * activity must not use these views after it runs.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.Button;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.mEtTelephone = (AdvanceEditText) finder.castView(view, R.id.et_telephone, "field 'mEtTelephone'");
    view = (View) finder.findRequiredView(source, R.id.et_verify, "field 'mEtVerify'");
    target.mEtVerify = (AdvanceEditText) finder.castView(view, R.id.et_verify, "field 'mEtVerify'");
    view = (View) finder.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete'");
    target.mBtnComplete = (Button) finder.castView(view, R.id.btn_complete, "field 'mBtnComplete'");
    view = (View) finder.findRequiredView(source, R.id.btn_code, "field 'mBtnCode'");
    target.mBtnCode = (Button) finder.castView(view, R.id.btn_code, "field 'mBtnCode'");
  }

  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mEtTelephone = null;
    target.mEtVerify = null;
    target.mBtnComplete = null;
    target.mBtnCode = null;
  }
}
