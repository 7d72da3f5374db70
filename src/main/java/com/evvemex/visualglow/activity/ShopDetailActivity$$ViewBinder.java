/*
 * Binds ShopDetailActivity's title bar and refresh layout fields to their views by id, failing
 * with the named field if either view is missing or has another type. unbind sets both fields back
 * to null, so callbacks that run later find them empty.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.widget.RefreshLayout;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view_mTbwTitleBar = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view_mTbwTitleBar, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    View view_mRefreshLayout = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view_mRefreshLayout, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mRefreshLayout = null;
  }
}
