/*
 * Looks up the product screen's title bar, image view and name text by resource id, casts each to
 * its field type and assigns it to the activity. unbind nulls the same three fields.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.widget.GlideImageView;

public class ProductActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.ProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on an id absent from the layout instead of returning null, so a
    // layout mismatch surfaces at bind time.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.giv_image, "field 'mGivImage'");
    target.mGivImage = (GlideImageView) finder.castView(view, R.id.giv_image, "field 'mGivImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mGivImage = null;
    target.mTvName = null;
  }
}
