/*
 * Wires a ThreeD widget to its layout. bind looks up five required views by id in the source,
 * casts each to its field's type and stores it, and unbind sets the same five fields back to null.
 * The quoted field names go to the finder for its messages about a missing or mistyped view. bind
 * must have run before bindData or setShadeVisible, since both dereference these fields directly.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.arcprogressbar.ArcProgress;

public class ThreeD$$ViewBinder<T extends com.evvemex.visualglow.ui.widget.ThreeD> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shade, "field 'mShade'");
    // mShade is declared as a plain View, so the found view is stored without a cast.
    target.mShade = view;
    view = finder.findRequiredView(source, R.id.fl_lock, "field 'mFlLock'");
    target.mFlLock = finder.castView(view, R.id.fl_lock, "field 'mFlLock'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'mIvLockIcon'");
    target.mIvLockIcon = finder.castView(view, R.id.iv_lock, "field 'mIvLockIcon'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoadingIcon'");
    target.mIvLoadingIcon = finder.castView(view, R.id.iv_loading, "field 'mIvLoadingIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mShade = null;
    target.mFlLock = null;
    target.mProgress = null;
    target.mIvLockIcon = null;
    target.mIvLoadingIcon = null;
  }
}
