/*
 * Binds the eight views PayActivity uses (title bar, the two payment-method rows and their check
 * boxes, the amount and gift texts, and the confirm button) and nulls them in unbind. Each lookup
 * fails at bind time with the quoted field name if an id is missing or holds a view of another
 * type.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    // The rows at al_pay_ali and al_weixin are the click targets. The check boxes are bound
    // separately so PayActivity can tick them itself.
    view = finder.findRequiredView(source, R.id.al_pay_ali, "field 'mAlAliPay'");
    target.mAlAliPay = finder.castView(view, R.id.al_pay_ali, "field 'mAlAliPay'");
    view = finder.findRequiredView(source, R.id.al_weixin, "field 'mAlWeixinPay'");
    target.mAlWeixinPay = finder.castView(view, R.id.al_weixin, "field 'mAlWeixinPay'");
    view = finder.findRequiredView(source, R.id.cb_pay_ali, "field 'mCbAliPay'");
    target.mCbAliPay = finder.castView(view, R.id.cb_pay_ali, "field 'mCbAliPay'");
    view = finder.findRequiredView(source, R.id.cb_pay_weixin, "field 'mCbWeixinPay'");
    target.mCbWeixinPay = finder.castView(view, R.id.cb_pay_weixin, "field 'mCbWeixinPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'mTvPayMoney'");
    target.mTvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'mTvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_gift_money, "field 'mTvGiftMoney'");
    target.mTvGiftMoney = finder.castView(view, R.id.tv_gift_money, "field 'mTvGiftMoney'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity holds no view after unbinding. A field added
    // to bind needs a matching line here.
    target.mTbwTitleBar = null;
    target.mAlAliPay = null;
    target.mAlWeixinPay = null;
    target.mCbAliPay = null;
    target.mCbWeixinPay = null;
    target.mTvPayMoney = null;
    target.mTvGiftMoney = null;
    target.mBtnConfirm = null;
  }
}
