/*
 * Binds the QR code screen's title bar and support-library ViewPager to the activity's fields by
 * resource id, and clears both fields on unbind.
 */
package com.evvemex.visualglow.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;

public class QRCodeActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This layout's title bar id is tbw_title, not tbw_titlebar, so the lookup depends on that
    // exact id.
    view = finder.findRequiredView(source, R.id.tbw_title, "field 'mTbwTitle'");
    target.mTbwTitle = (TitleBarWidget) finder.castView(view, R.id.tbw_title, "field 'mTbwTitle'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitle = null;
    target.mViewPager = null;
  }
}
