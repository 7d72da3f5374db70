/*
 * Binds the confirm-order screen's fourteen views from the layout into the matching fields of the
 * activity, and clears them again. bind looks up each view by id in the source, casts it to the
 * field's declared type and assigns it. The text passed with each id names the field, so a lookup
 * or cast failure can report it. unbind sets the same fourteen fields back to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it has been
        // cast and stored.
        View view;
        view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = finder.findRequiredView(source, R.id.al_pay_style, "field 'mAlPayStyle'");
        target.mAlPayStyle = finder.castView(view, R.id.al_pay_style, "field 'mAlPayStyle'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
        target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
        target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
        target.mTvPayType = finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
        view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
        target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
        view = finder.findRequiredView(source, R.id.egv_project, "field 'mEgvProject'");
        target.mEgvProject = finder.castView(view, R.id.egv_project, "field 'mEgvProject'");
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay'");
        target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
        view = finder.findRequiredView(source, R.id.aet_person_name, "field 'mAetPersonName'");
        target.mAetPersonName = finder.castView(view, R.id.aet_person_name, "field 'mAetPersonName'");
        view = finder.findRequiredView(source, R.id.aet_person_phone, "field 'mAetPersonPhone'");
        target.mAetPersonPhone = finder.castView(view, R.id.aet_person_phone, "field 'mAetPersonPhone'");
        view = finder.findRequiredView(source, R.id.shop_time, "field 'mShopTime'");
        target.mShopTime = finder.castView(view, R.id.shop_time, "field 'mShopTime'");
        view = finder.findRequiredView(source, R.id.tv_gift_money, "field 'mTvGiftMoney'");
        target.mTvGiftMoney = finder.castView(view, R.id.tv_gift_money, "field 'mTvGiftMoney'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    }

    /**
     * Nulls every field that bind filled, so the activity no longer holds references to its views
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.mTbwTitleBar = null;
        target.mAlPayStyle = null;
        target.mTvShopName = null;
        target.mTvOrderTime = null;
        target.mTvProject = null;
        target.mTvPayType = null;
        target.mTvBalance = null;
        target.mEgvProject = null;
        target.mBtnPay = null;
        target.mAetPersonName = null;
        target.mAetPersonPhone = null;
        target.mShopTime = null;
        target.mTvGiftMoney = null;
        target.mTvMoney = null;
    }
}
