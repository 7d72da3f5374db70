/*
 * Wires the four view fields of a WorksDragSortAdapter.ViewHolder to the views of an inflated row,
 * and clears them in unbind.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class WorksDragSortAdapter$ViewHolder$$ViewBinder<T extends WorksDragSortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the row lacks the id, naming the field in the message; castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rl_add_image, "field 'mRlAddIcon'");
    target.mRlAddIcon = finder.castView(view, R.id.rl_add_image, "field 'mRlAddIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_works, "field 'mLLWorks'");
    target.mLLWorks = finder.castView(view, R.id.ll_works, "field 'mLLWorks'");
  }

  /**
   * Nulling the fields stops the holder from referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.mRlAddIcon = null;
    target.mTvName = null;
    target.mLLWorks = null;
  }
}
