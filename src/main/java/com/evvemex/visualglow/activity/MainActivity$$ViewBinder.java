/*
 * Generated binder that copies six views from the MainActivity layout into the activity's fields
 * and clears them again. bind looks up each id through the Finder and casts it to the field's
 * type, and unbind nulls the same fields. The fields are protected rather than private so that
 * this class, in the same package, can assign them directly.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.AlphaRelativeLayout;
import com.zeus.core.ui.widget.FixedViewPager;

public class MainActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fvp_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fvp_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.arl_hair, "field 'mArlHair'");
    target.mArlHair = finder.castView(view, R.id.arl_hair, "field 'mArlHair'");
    view = finder.findRequiredView(source, R.id.arl_discover, "field 'mArlDiscover'");
    target.mArlDiscover = finder.castView(view, R.id.arl_discover, "field 'mArlDiscover'");
    view = finder.findRequiredView(source, R.id.iv_hair, "field 'mIvHair'");
    target.mIvHair = finder.castView(view, R.id.iv_hair, "field 'mIvHair'");
    view = finder.findRequiredView(source, R.id.iv_discover, "field 'mIvDiscover'");
    target.mIvDiscover = finder.castView(view, R.id.iv_discover, "field 'mIvDiscover'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottomBar'");
    target.mLlBottomBar = finder.castView(view, R.id.ll_bottom, "field 'mLlBottomBar'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.mArlHair = null;
    target.mArlDiscover = null;
    target.mIvHair = null;
    target.mIvDiscover = null;
    target.mLlBottomBar = null;
  }
}
