/*
 * Connects the shop-layout editing screen's views to six fields of EditShopLayoutActivity. bind
 * finds each required view by id, casts it and assigns it to the target, and unbind nulls the same
 * fields. A missing view or a type mismatch makes the finder fail, naming the field in the
 * message.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.WorksLayout;

/**
 * Works for EditShopLayoutActivity or any subclass of it, writing its protected fields directly.
 */
public class EditShopLayoutActivity$$ViewBinder<T extends EditShopLayoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the finder's error when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.tv_watch_more, "field 'mTvWatchMore'");
    target.mTvWatchMore = (TextView) finder.castView(view, R.id.tv_watch_more, "field 'mTvWatchMore'");
    view = finder.findRequiredView(source, R.id.rv_shop_pic2, "field 'mGivShopPic2'");
    target.mGivShopPic2 = (GlideImageView) finder.castView(view, R.id.rv_shop_pic2, "field 'mGivShopPic2'");
    view = finder.findRequiredView(source, R.id.rv_shop_pic1, "field 'mGivShopPic1'");
    target.mGivShopPic1 = (GlideImageView) finder.castView(view, R.id.rv_shop_pic1, "field 'mGivShopPic1'");
    view = finder.findRequiredView(source, R.id.works, "field 'mWorks'");
    target.mWorks = (WorksLayout) finder.castView(view, R.id.works, "field 'mWorks'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIbDelect'");
    target.mIbDelect = (ImageButton) finder.castView(view, R.id.iv_delete, "field 'mIbDelect'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'mIbBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views; the activity must not use them until
    // bind runs again.
    target.mTvWatchMore = null;
    target.mGivShopPic2 = null;
    target.mGivShopPic1 = null;
    target.mWorks = null;
    target.mIbDelect = null;
    target.mIbBack = null;
  }
}
