/*
 * Binds the finished-image screen's back, share and save buttons and its image view to the
 * activity fields, raising ButterKnife's error naming the field if a view is missing or cannot be
 * cast.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class CompleteActivty$$ViewBinder<T extends CompleteActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_picture, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.ib_share, "field 'mIbShare'");
    target.mIbShare = finder.castView(view, R.id.ib_share, "field 'mIbShare'");
    view = finder.findRequiredView(source, R.id.ib_save, "field 'mIbSave'");
    target.mIbSave = finder.castView(view, R.id.ib_save, "field 'mIbSave'");
  }

  /**
   * Clears all four references so the views are no longer held through the activity after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mIbBack = null;
    target.mIvImage = null;
    target.mIbShare = null;
    target.mIbSave = null;
  }
}
