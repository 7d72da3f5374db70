/*
 * Fills the three view fields of a PiceEditAdapter.ViewHolder from an inflated row and clears them
 * again in unbind.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class PiceEditAdapter$ViewHolder$$ViewBinder<T extends PiceEditAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the row lacks the id, and the quoted field name goes into that error;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.giv_image, "field 'mGIVImage'");
    target.mGIVImage = finder.castView(view, R.id.giv_image, "field 'mGIVImage'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mCbCheck'");
    target.mCbCheck = finder.castView(view, R.id.cb_check, "field 'mCbCheck'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'mRlCheck'");
    target.mRlCheck = finder.castView(view, R.id.rl_check, "field 'mRlCheck'");
  }

  @Override public void unbind(T target) {
    target.mGIVImage = null;
    target.mCbCheck = null;
    target.mRlCheck = null;
  }
}
