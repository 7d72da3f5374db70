/*
 * Connects the views of the shop search layout to ShopSearchActivity's eight view fields, and
 * detaches them again. bind looks up each id in source through the finder, casts the view to the
 * field's type and assigns it to target. unbind sets the same eight fields back to null. bind must
 * run once the layout is in place, because every lookup here is required, and the fields must not
 * be used after unbind.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.ImageButton;

public class ShopSearchActivity$$ViewBinder<T extends ShopSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // fails the same way when the view has another type; the string argument only serves as that
    // field description.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel_search, "field 'mTvCancelSearch'");
    target.mTvCancelSearch = (TextView) finder.castView(view, R.id.tv_cancel_search, "field 'mTvCancelSearch'");
    view = (View) finder.findRequiredView(source, R.id.et_shop_search, "field 'nEtShopSearch'");
    target.nEtShopSearch = (AdvanceEditText) finder.castView(view, R.id.et_shop_search, "field 'nEtShopSearch'");
    view = (View) finder.findRequiredView(source, R.id.rv_hot_city, "field 'mHotCity'");
    target.mHotCity = (RecyclerView) finder.castView(view, R.id.rv_hot_city, "field 'mHotCity'");
    view = (View) finder.findRequiredView(source, R.id.rv_shop_list, "field 'mRvShopList'");
    target.mRvShopList = (RecyclerView) finder.castView(view, R.id.rv_shop_list, "field 'mRvShopList'");
    view = (View) finder.findRequiredView(source, R.id.rv_search_result, "field 'mRvAutoSearchShopList'");
    target.mRvAutoSearchShopList = (RecyclerView) finder.castView(view, R.id.rv_search_result, "field 'mRvAutoSearchShopList'");
    view = (View) finder.findRequiredView(source, R.id.ll_hot_city_layer, "field 'mLlHotCityLayer'");
    target.mLlHotCityLayer = (LinearLayout) finder.castView(view, R.id.ll_hot_city_layer, "field 'mLlHotCityLayer'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_search_result, "field 'mLlNoSearchResult'");
    target.mLlNoSearchResult = (LinearLayout) finder.castView(view, R.id.ll_no_search_result, "field 'mLlNoSearchResult'");
    view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'mIbBack'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views, so any use of them after
    // this point sees null.
    target.mTvCancelSearch = null;
    target.nEtShopSearch = null;
    target.mHotCity = null;
    target.mRvShopList = null;
    target.mRvAutoSearchShopList = null;
    target.mLlHotCityLayer = null;
    target.mLlNoSearchResult = null;
    target.mIbBack = null;
  }
}
