/*
 * Binds the three views that ImageFilterFragment uses to its fields and releases them. For each
 * view, bind looks it up by id in source, casts it to the field's type and assigns it. unbind sets
 * all three fields back to null.
 */
package com.evvemex.visualglow.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class ImageFilterFragment$$ViewBinder<T extends ImageFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails and names the quoted field if the id is absent, so the layout must
    // contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.layer_filter, "field 'layer_filter'");
    target.layer_filter = (RecyclerView) finder.castView(view, R.id.layer_filter, "field 'layer_filter'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'mBtnBack'");
    target.mBtnBack = (ImageButton) finder.castView(view, R.id.iv_left, "field 'mBtnBack'");
  }

  @Override public void unbind(T target) {
    target.layer_filter = null;
    target.mTvSave = null;
    target.mBtnBack = null;
  }
}
