/*
 * Binds a TitleBarWidget's back button, title text and bottom line by id, and unbind clears the
 * same three fields. setTitle, hideBottomLine and showLightModel dereference these fields, so bind
 * must have run before they are called.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class TitleBarWidget$$ViewBinder<T extends com.evvemex.visualglow.ui.widget.TitleBarWidget> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_titlebar_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_titlebar_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_line, "field 'mLine'");
    target.mLine = view;
  }

  @Override
  public void unbind(T target) {
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mLine = null;
  }
}
