/*
 * Assigns the welcome ImageView from the splash layout to SplashActivity.mIvWelcome in bind,
 * failing if the id is missing or has another type, and resets it to null in unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_welcome, "field 'mIvWelcome'");
    target.mIvWelcome = (ImageView) finder.castView(view, R.id.iv_welcome, "field 'mIvWelcome'");
  }

  @Override
  public void unbind(T target) {
    target.mIvWelcome = null;
  }
}
