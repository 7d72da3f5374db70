/*
 * Implements the view binder contract for the web screen, assigning the container frame layout to
 * the target's mFrameLayout on bind and clearing it on unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.container_framelayout, "field 'mFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mFrameLayout = null;
  }
}
