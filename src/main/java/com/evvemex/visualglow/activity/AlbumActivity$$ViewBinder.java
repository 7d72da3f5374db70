/*
 * Connects the album screen's title bar, recycler view and create button to the activity's fields,
 * failing when any id is missing from the source. unbind nulls the same three fields, so code
 * running after it must not touch them.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.Button;

public class AlbumActivity$$ViewBinder<T extends AlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // The create button is bound like the others; its click listener is set by the activity, not
    // here.
    view = finder.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate'");
    target.mBtnCreate = finder.castView(view, R.id.btn_create, "field 'mBtnCreate'");
  }

  @Override
  public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mRecyclerView = null;
    target.mBtnCreate = null;
  }
}
