/*
 * Butter Knife binding for OrderSheet. bind looks up seven views by id under the given source and
 * assigns each one to the matching field on the target; unbind clears those same fields to null.
 * Every lookup goes through findRequiredView, so a layout missing any of these ids fails during
 * binding, with the quoted field name in the message, rather than leaving a null field.
 */
package com.evvemex.visualglow.ui.sheet;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

// Generated code from Butter Knife. Do not modify!
public class OrderSheet$$ViewBinder<T extends OrderSheet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder'");
    target.mBtnOrder = finder.castView(view, R.id.btn_order, "field 'mBtnOrder'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'mIbClose'");
    target.mIbClose = finder.castView(view, R.id.ib_close, "field 'mIbClose'");
    view = finder.findRequiredView(source, R.id.egv_project, "field 'mEgvProject'");
    target.mEgvProject = finder.castView(view, R.id.egv_project, "field 'mEgvProject'");
    view = finder.findRequiredView(source, R.id.tv_fix_main_name, "field 'mTvFixMainName'");
    target.mTvFixMainName = finder.castView(view, R.id.tv_fix_main_name, "field 'mTvFixMainName'");
    view = finder.findRequiredView(source, R.id.tv_fix_sub_name, "field 'mTvFixSubName'");
    target.mTvFixSubName = finder.castView(view, R.id.tv_fix_sub_name, "field 'mTvFixSubName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
  }

  /**
   * Nulling the fields drops the sheet's references to its views; the views themselves are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mBtnOrder = null;
    target.mIbClose = null;
    target.mEgvProject = null;
    target.mTvFixMainName = null;
    target.mTvFixSubName = null;
    target.mTvShopName = null;
    target.mTvPrice = null;
  }
}
