/*
 * Looks up the banner, card pager, user info view and hot hair layout of RecommendFragment by id
 * and assigns each to its field; unbind sets all four back to null.
 */
package com.evvemex.visualglow.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.HotHairLayout;
import com.evvemex.visualglow.widget.UserInfoView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before its cast; a missing id stops binding with an error that
    // names the field, and the fields after it are left unset.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.uif_user_info, "field 'mUserInfo'");
    target.mUserInfo = finder.castView(view, R.id.uif_user_info, "field 'mUserInfo'");
    view = finder.findRequiredView(source, R.id.hhl_hot_hair, "field 'mHotHair'");
    target.mHotHair = finder.castView(view, R.id.hhl_hot_hair, "field 'mHotHair'");
  }

  /**
   * The nulled fields let RecommendFragment's network callback detect that the view is gone and
   * skip its update.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.mViewPager = null;
    target.mUserInfo = null;
    target.mHotHair = null;
  }
}
