/*
 * Butter Knife view binder for UserInfoView: bind finds the three views by id in source and casts
 * them into the target's fields, and unbind sets those fields back to null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class UserInfoView$$ViewBinder<T extends UserInfoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, R.id.riv_header, "field 'mRivHeader'");
    target.mRivHeader = finder.castView(view, R.id.riv_header, "field 'mRivHeader'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.iv_authorized, "field 'mIvAuthorized'");
    target.mIvAuthorized = finder.castView(view, R.id.iv_authorized, "field 'mIvAuthorized'");
  }

  @Override
  public void unbind(T target) {
    target.mRivHeader = null;
    target.mTvNickName = null;
    target.mIvAuthorized = null;
  }
}
