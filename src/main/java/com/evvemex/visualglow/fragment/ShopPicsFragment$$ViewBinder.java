/*
 * Finds the refresh layout by id for ShopPicsFragment and clears it on unbind. bind fails with an
 * error naming mRefreshLayout if the layout lacks that id.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.RefreshLayout;

public class ShopPicsFragment$$ViewBinder<T extends com.evvemex.visualglow.fragment.ShopPicsFragment> implements ButterKnife.ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
  }
}
