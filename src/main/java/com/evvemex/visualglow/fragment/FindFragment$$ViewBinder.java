/*
 * Copies the pull-to-refresh list with id refrsh_listview into FindFragment's mRefreshListView on
 * bind, and sets the field back to null on unbind.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the field description is used only in its error
    // message.
    view = finder.findRequiredView(source, R.id.refrsh_listview, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.refrsh_listview, "field 'mRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshListView = null;
  }
}
