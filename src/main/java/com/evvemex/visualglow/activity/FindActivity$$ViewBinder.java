/*
 * Wires the views of a FindActivity layout into its fields and clears them again, as a
 * ButterKnife.ViewBinder. bind looks up each id on the source through the finder, which fails with
 * the quoted field description when a required view is absent. It then casts the view to the
 * field's declared type. unbind nulls the same eight fields so the activity stops holding its
 * views. bind has to run after the layout is set and before any of these fields is read.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.TabIndicatorLayout;
import com.zeus.core.ui.widget.TabIndicator;

public class FindActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.FindActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field for the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<FixedViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_user_info, "field 'mIvUserInfo'");
    target.mIvUserInfo = finder.<ImageView>castView(view, R.id.iv_user_info, "field 'mIvUserInfo'");
    view = finder.findRequiredView(source, R.id.ib_go_camera, "field 'mGoCamera'");
    target.mGoCamera = finder.<ImageButton>castView(view, R.id.ib_go_camera, "field 'mGoCamera'");
    view = finder.findRequiredView(source, R.id.fl_info, "field 'mFlInfo'");
    target.mFlInfo = finder.<FrameLayout>castView(view, R.id.fl_info, "field 'mFlInfo'");
    // No castView here because mRedPoint is declared as a plain View, so whatever view carries
    // this id is accepted as is.
    view = finder.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    target.mRedPoint = view;
    view = finder.findRequiredView(source, R.id.iv_apply, "field 'mIvApply'");
    target.mIvApply = finder.<ImageView>castView(view, R.id.iv_apply, "field 'mIvApply'");
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabInducator'");
    target.mTabInducator = finder.<TabIndicatorLayout>castView(view, R.id.tab_indicator, "field 'mTabInducator'");
    // tab_indicator and tab_indicator1 are two separate widgets, a TabIndicatorLayout and a
    // TabIndicator, each bound to its own field.
    view = finder.findRequiredView(source, R.id.tab_indicator1, "field 'tabIndicator'");
    target.tabIndicator = finder.<TabIndicator>castView(view, R.id.tab_indicator1, "field 'tabIndicator'");
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIvUserInfo = null;
    target.mGoCamera = null;
    target.mFlInfo = null;
    target.mRedPoint = null;
    target.mIvApply = null;
    target.mTabInducator = null;
    target.tabIndicator = null;
  }
}
