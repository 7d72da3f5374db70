/*
 * Ties each of the twelve view fields of a RecommendDialog to the view carrying the matching id,
 * and clears them again. bind looks every view up in the given source through the Finder, casts it
 * to the field's declared type and stores it on the target. unbind nulls the same twelve fields,
 * so after it runs the target holds none of these view references. The pair is used through the
 * ButterKnife.ViewBinder interface that the class implements.
 */
package com.evvemex.visualglow.ui.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

@SuppressWarnings("ALL")
public class RecommendDialog$$ViewBinder<T extends RecommendDialog> implements ButterKnife.ViewBinder<T> {

  /**
   * Fills the target's fields in one pass, reusing the local view for each lookup. The description
   * strings name the field being bound, so a failed lookup or cast reports which field it was for.
   * Each id must exist in the layout behind source, because findRequiredView is used rather than
   * an optional lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView returns the type inferred from the field it is assigned to, so FrameLayout,
    // ViewPager, TextView and the others need no explicit cast here.
    view = finder.findRequiredView(source, R.id.fl_go_left, "field 'mFlGoLeft'");
    target.mFlGoLeft = finder.castView(view, R.id.fl_go_left, "field 'mFlGoLeft'");
    view = finder.findRequiredView(source, R.id.fl_go_right, "field 'mFlGoRight'");
    target.mFlGoRight = finder.castView(view, R.id.fl_go_right, "field 'mFlGoRight'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'mIbClose'");
    target.mIbClose = finder.castView(view, R.id.ib_close, "field 'mIbClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_descript, "field 'mTvDescript'");
    target.mTvDescript = finder.castView(view, R.id.tv_descript, "field 'mTvDescript'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'mLlRecommend'");
    target.mLlRecommend = finder.castView(view, R.id.ll_recommend, "field 'mLlRecommend'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'mRlMessage'");
    target.mRlMessage = finder.castView(view, R.id.rl_message, "field 'mRlMessage'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mIvMessage'");
    target.mIvMessage = finder.castView(view, R.id.iv_message, "field 'mIvMessage'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
  }

  /**
   * Nulls exactly the fields that bind set. Any field added to bind needs a matching line here, or
   * that view stays referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFlGoLeft = null;
    target.mFlGoRight = null;
    target.viewPager = null;
    target.mIbClose = null;
    target.mTvTitle = null;
    target.mTvDescript = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mLlRecommend = null;
    target.mRlMessage = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
  }
}
