/*
 * Binds the title bar and the RecyclerView of MoreHairStyleActivity by resource id, and nulls both
 * fields on unbind.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;

public class MoreHairStyleActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.MoreHairStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mRecyclerView = null;
  }
}
