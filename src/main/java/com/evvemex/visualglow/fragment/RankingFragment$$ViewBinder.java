/*
 * Binds RankingFragment's single refresh layout by id and nulls it on unbind. A layout without
 * refreshLayout makes bind fail with an error naming mRefreshLayout.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.RefreshLayout;

public class RankingFragment$$ViewBinder<T extends com.evvemex.visualglow.fragment.RankingFragment> implements ButterKnife.ViewBinder<T> {
  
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
