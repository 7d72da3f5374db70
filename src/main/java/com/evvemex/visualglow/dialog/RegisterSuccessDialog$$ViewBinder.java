/*
 * Binds RegisterSuccessDialog's acknowledge button, shop name, account block, and account and
 * password texts from the source, and nulls all five on unbind.
 */
package com.evvemex.visualglow.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class RegisterSuccessDialog$$ViewBinder<T extends RegisterSuccessDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if any id is missing, with the quoted field name in the message;
   * castView casts each view to its field's type, so rl_shop_account must be a RelativeLayout and
   * the rest must be TextViews in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_know, "field 'mTvKnow'");
    target.mTvKnow = finder.castView(view, R.id.tv_know, "field 'mTvKnow'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.rl_shop_account, "field 'mRlShopAccount'");
    target.mRlShopAccount = finder.castView(view, R.id.rl_shop_account, "field 'mRlShopAccount'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.tv_password, "field 'mTvPassword'");
    target.mTvPassword = finder.castView(view, R.id.tv_password, "field 'mTvPassword'");
  }

  /**
   * Clearing the fields lets the dialog drop its view references.
   */
  @Override public void unbind(T target) {
    target.mTvKnow = null;
    target.mTvShopName = null;
    target.mRlShopAccount = null;
    target.mTvAccount = null;
    target.mTvPassword = null;
  }
}
