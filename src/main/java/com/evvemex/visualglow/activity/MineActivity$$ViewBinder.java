/*
 * Looks up the three views that MineActivity uses by resource id, stores them in its fields, and
 * clears those fields on unbind. Each lookup goes through findRequiredView, so a layout missing
 * any of these ids fails while binding instead of leaving a null field.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.ui.widget.UShowShareView;
import com.zeus.core.ui.widget.RefreshLayout;

public class MineActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error if the view is missing or has the wrong type;
    // castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.share_view, "field 'mShareView'");
    target.mShareView = finder.castView(view, R.id.share_view, "field 'mShareView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields on unbind is why MineActivity's network callbacks check mTbwTitleBar and
    // mRefreshLayout for null.
    target.mTbwTitleBar = null;
    target.mRefreshLayout = null;
    target.mShareView = null;
  }
}
