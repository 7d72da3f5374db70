/*
 * Assigns the image, check box, check area and name fields of a WorksEditAdapter.ViewHolder from
 * an inflated row, then nulls them in unbind.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class WorksEditAdapter$ViewHolder$$ViewBinder<T extends WorksEditAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image id is bound to mGIVImage, whose declared type in the holder is RoundedImageView; a
    // missing id makes the lookup fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.image, "field 'mGIVImage'");
    target.mGIVImage = finder.castView(view, R.id.image, "field 'mGIVImage'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'mRlCheck'");
    target.mRlCheck = finder.castView(view, R.id.rl_check, "field 'mRlCheck'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mGIVImage = null;
    target.mCbCheck = null;
    target.mRlCheck = null;
    target.mTvName = null;
  }
}
