/*
 * Binds the views of a RefundActivity layout to nine of its fields, and clears those fields again.
 * bind looks up each id in source through the finder and casts the view to the field's declared
 * type. unbind sets the same nine fields back to null. The fields can therefore only be read
 * between a bind and the matching unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class RefundActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.RefundActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, so a missing view fails here instead of leaving a
   * null field. The quoted text names the field for that failure, and castView converts the view
   * to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_add_account, "field 'mBtnAddAccount'");
    target.mBtnAddAccount = finder.castView(view, R.id.btn_add_account, "field 'mBtnAddAccount'");
    view = finder.findRequiredView(source, R.id.ll_account, "field 'mLlAccount'");
    target.mLlAccount = finder.castView(view, R.id.ll_account, "field 'mLlAccount'");
    view = finder.findRequiredView(source, R.id.btn_delete_account, "field 'mBtnDeleteAccount'");
    target.mBtnDeleteAccount = finder.castView(view, R.id.btn_delete_account, "field 'mBtnDeleteAccount'");
    // The id hsw_account fills the field mHsvAccount. The id and field names differ, so renaming
    // either one must keep this pair together.
    view = finder.findRequiredView(source, R.id.hsw_account, "field 'mHsvAccount'");
    target.mHsvAccount = finder.castView(view, R.id.hsw_account, "field 'mHsvAccount'");
    view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'mTvRefundMoney'");
    target.mTvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'mTvRefundMoney'");
    // The id git_money is the one wired to mTvGiftMoney. Keep this pairing if either the id or the
    // field is renamed.
    view = finder.findRequiredView(source, R.id.git_money, "field 'mTvGiftMoney'");
    target.mTvGiftMoney = finder.castView(view, R.id.git_money, "field 'mTvGiftMoney'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.btn_refund, "field 'mBtnRefund'");
    target.mBtnRefund = finder.castView(view, R.id.btn_refund, "field 'mBtnRefund'");
  }

  /**
   * Clears exactly the nine fields that bind fills, so the activity keeps no view references
   * afterwards. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mBtnAddAccount = null;
    target.mLlAccount = null;
    target.mBtnDeleteAccount = null;
    target.mHsvAccount = null;
    target.mTvRefundMoney = null;
    target.mTvGiftMoney = null;
    target.mTvAccount = null;
    target.mBtnRefund = null;
  }
}
