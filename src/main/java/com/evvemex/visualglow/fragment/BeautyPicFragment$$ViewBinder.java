/*
 * Copies each annotated view of a BeautyPicFragment from an inflated source into the fragment's
 * fields, and later clears those fields. bind looks up every id through the finder, which rejects
 * a missing required view, and then casts the view to the field's declared type. unbind nulls the
 * same eleven fields, so the fragment no longer holds the views. The fragment triggers binding
 * through ButterKnife.bind in its loadView, so these fields are null until that call.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.CameraTouchView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.SignalSliderView;

public class BeautyPicFragment$$ViewBinder<T extends BeautyPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each pair of lines finds one required view and then casts
    // it, so a layout widget of the wrong type fails at the cast for that field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_shine, "field 'mIvShine'");
    target.mIvShine = (ImageView) finder.castView(view, R.id.iv_shine, "field 'mIvShine'");
    view = finder.findRequiredView(source, R.id.ib_go_back, "field 'mBtnBack'");
    target.mBtnBack = (ImageButton) finder.castView(view, R.id.ib_go_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.ib_ok_go, "field 'mIbOkGo'");
    target.mIbOkGo = (ImageButton) finder.castView(view, R.id.ib_ok_go, "field 'mIbOkGo'");
    view = finder.findRequiredView(source, R.id.ll_beauty, "field 'mLlBeauty'");
    target.mLlBeauty = (LinearLayout) finder.castView(view, R.id.ll_beauty, "field 'mLlBeauty'");
    view = finder.findRequiredView(source, R.id.tv_beauty, "field 'mTvBeauty'");
    target.mTvBeauty = (TextView) finder.castView(view, R.id.tv_beauty, "field 'mTvBeauty'");
    view = finder.findRequiredView(source, R.id.ssv_beauty, "field 'mBeauty'");
    target.mBeauty = (SignalSliderView) finder.castView(view, R.id.ssv_beauty, "field 'mBeauty'");
    view = finder.findRequiredView(source, R.id.fl_touch, "field 'mFrlTouch'");
    target.mFrlTouch = (CameraTouchView) finder.castView(view, R.id.fl_touch, "field 'mFrlTouch'");
    view = finder.findRequiredView(source, R.id.rl_guilde, "field 'mRlGuilde'");
    target.mRlGuilde = (RelativeLayout) finder.castView(view, R.id.rl_guilde, "field 'mRlGuilde'");
    view = finder.findRequiredView(source, R.id.iv_guide_left, "field 'mIvGuideLeft'");
    target.mIvGuideLeft = (ImageView) finder.castView(view, R.id.iv_guide_left, "field 'mIvGuideLeft'");
    view = finder.findRequiredView(source, R.id.iv_guide_right, "field 'mIvGuideRight'");
    target.mIvGuideRight = (ImageView) finder.castView(view, R.id.iv_guide_right, "field 'mIvGuideRight'");
    view = finder.findRequiredView(source, R.id.iv_guide_hand, "field 'mIvGuideHand'");
    target.mIvGuideHand = (ImageView) finder.castView(view, R.id.iv_guide_hand, "field 'mIvGuideHand'");
  }

  /**
   * Nulls exactly the fields set in bind, in the same order. It does not touch listeners the
   * fragment attached to those views.
   */
  @Override
  public void unbind(T target) {
    target.mIvShine = null;
    target.mBtnBack = null;
    target.mIbOkGo = null;
    target.mLlBeauty = null;
    target.mTvBeauty = null;
    target.mBeauty = null;
    target.mFrlTouch = null;
    target.mRlGuilde = null;
    target.mIvGuideLeft = null;
    target.mIvGuideRight = null;
    target.mIvGuideHand = null;
  }
}
