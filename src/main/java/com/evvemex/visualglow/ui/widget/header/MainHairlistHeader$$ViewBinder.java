/*
 * Fills and clears MainHairlistHeader's one bound view: bind stores the category list found in
 * source in the target, and unbind sets it back to null.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class MainHairlistHeader$$ViewBinder<T extends MainHairlistHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: ButterKnife fails with this field description if the id is absent.
    view = finder.findRequiredView(source, R.id.rv_hair_category, "field 'mRvHairCategory'");
    target.mRvHairCategory = finder.castView(view, R.id.rv_hair_category, "field 'mRvHairCategory'");
  }

  @Override public void unbind(T target) {
    target.mRvHairCategory = null;
  }
}
