/*
 * Connects the payment-choice screen's widgets to the activity's fields and disconnects them
 * again. bind looks up each view by its resource id in the source, casts it to the field's
 * declared type and assigns it. unbind sets the same eight fields back to null. Each call passes a
 * description string naming the target field, so a failed lookup or cast reports which field it
 * was for.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;

public class PayStyleActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.PayStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view before it is cast. findRequiredView fails on an
    // id missing from the layout rather than returning null.
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.al_pay_one_card, "field 'mAlOneCardPay'");
    target.mAlOneCardPay = (AlphaLinearLayout) finder.castView(view, R.id.al_pay_one_card, "field 'mAlOneCardPay'");
    view = finder.findRequiredView(source, R.id.al_pay_ali, "field 'mAlAliPay'");
    target.mAlAliPay = (AlphaLinearLayout) finder.castView(view, R.id.al_pay_ali, "field 'mAlAliPay'");
    view = finder.findRequiredView(source, R.id.al_weixin, "field 'mAlWeixinPay'");
    target.mAlWeixinPay = (AlphaLinearLayout) finder.castView(view, R.id.al_weixin, "field 'mAlWeixinPay'");
    view = finder.findRequiredView(source, R.id.cb_pay_one_card, "field 'mCbOneCardPay'");
    target.mCbOneCardPay = (CheckBox) finder.castView(view, R.id.cb_pay_one_card, "field 'mCbOneCardPay'");
    view = finder.findRequiredView(source, R.id.cb_pay_ali, "field 'mCbAliPay'");
    target.mCbAliPay = (CheckBox) finder.castView(view, R.id.cb_pay_ali, "field 'mCbAliPay'");
    view = finder.findRequiredView(source, R.id.cb_pay_weixin, "field 'mCbWeixinPay'");
    target.mCbWeixinPay = (CheckBox) finder.castView(view, R.id.cb_pay_weixin, "field 'mCbWeixinPay'");
    // The field type is the alpha Button from the core UI package, not android.widget.Button, so
    // the layout must declare that class or the cast fails.
    view = finder.findRequiredView(source, R.id.btn_conform, "field 'mBtnConform'");
    target.mBtnConform = (Button) finder.castView(view, R.id.btn_conform, "field 'mBtnConform'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to the view tree. The fields then
    // stay null until bind runs again.
    target.mTbwTitleBar = null;
    target.mAlOneCardPay = null;
    target.mAlAliPay = null;
    target.mAlWeixinPay = null;
    target.mCbOneCardPay = null;
    target.mCbAliPay = null;
    target.mCbWeixinPay = null;
    target.mBtnConform = null;
  }
}
