/*
 * Assigns the logo image and title text of a ShopTopicAdapter.ViewHolder from an inflated row, and
 * nulls both in unbind so the holder stops referring to the row's views.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class ShopTopicAdapter$ViewHolder$$ViewBinder<T extends ShopTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.iv_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.logo = null;
    target.title = null;
  }
}
