/*
 * Binds the rv_list RecyclerView into HallowmasActivity.mRvList, failing through the finder when
 * the id is missing, and clears the field on unbind.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class HallowmasActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.HallowmasActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRvList = finder.<RecyclerView>castView(view, R.id.rv_list, "field 'mRvList'");
  }

  @Override public void unbind(T target) {
    target.mRvList = null;
  }
}
