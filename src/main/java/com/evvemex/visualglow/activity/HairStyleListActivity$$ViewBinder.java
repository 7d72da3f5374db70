/*
 * Connects the activity's six annotated view fields to views in its inflated layout and releases
 * them again. bind looks up each view by resource id and casts it into the matching field; the
 * quoted string names that field in the error raised when a required view is missing. unbind nulls
 * the same six fields, so the activity stops holding those views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.ui.widget.RefreshLayout;

public class HairStyleListActivity$$ViewBinder<T extends HairStyleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails if the id is absent from source, then
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.ib_layout, "field 'mIbLayout'");
    target.mIbLayout = finder.castView(view, R.id.ib_layout, "field 'mIbLayout'");
    view = finder.findRequiredView(source, R.id.ib_sort, "field 'mIbSort'");
    target.mIbSort = finder.castView(view, R.id.ib_sort, "field 'mIbSort'");
    view = finder.findRequiredView(source, R.id.btn_title, "field 'mBtnTitle'");
    target.mBtnTitle = finder.castView(view, R.id.btn_title, "field 'mBtnTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mRlTitleBar'");
    target.mRlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'mRlTitleBar'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind filled, so every binding is released.
    target.refreshLayout = null;
    target.mIbBack = null;
    target.mIbLayout = null;
    target.mIbSort = null;
    target.mBtnTitle = null;
    target.mRlTitleBar = null;
  }
}
