/*
 * Looks up each child view of a ShopHeader by resource id and stores it in the widget's matching
 * field, then clears those fields again on unbind. bind walks the ids in a fixed sequence. For
 * each one, the Finder locates the view in source and converts it to the field's declared type,
 * reporting the quoted field description if it cannot. unbind nulls the same eighteen fields, so
 * the widget holds no view references after it.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

/**
 * Typed on T extends ShopHeader so it can assign the header's protected fields directly. This
 * relies on being in the same package as ShopHeader.
 */
public class ShopHeader$$ViewBinder<T extends ShopHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each find is followed at once by the cast into
    // its field, so the sequence of pairs can be extended one id at a time.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the inflated
    // layout. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivHeader'");
    target.mGivHeader = finder.castView(view, R.id.giv_avatar, "field 'mGivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'mTvTotalScore'");
    target.mTvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'mTvTotalScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ib_telephone, "field 'mIbTelephone'");
    target.mIbTelephone = finder.castView(view, R.id.ib_telephone, "field 'mIbTelephone'");
    view = finder.findRequiredView(source, R.id.rv_barber, "field 'mRvBarber'");
    target.mRvBarber = finder.castView(view, R.id.rv_barber, "field 'mRvBarber'");
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'mTabIndicator'");
    target.mTabIndicator = finder.castView(view, R.id.tab_indicator, "field 'mTabIndicator'");
    view = finder.findRequiredView(source, R.id.giv_shop_pic, "field 'mGivShopPic'");
    target.mGivShopPic = finder.castView(view, R.id.giv_shop_pic, "field 'mGivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_pic_count, "field 'mTvPicCount'");
    target.mTvPicCount = finder.castView(view, R.id.tv_pic_count, "field 'mTvPicCount'");
    view = finder.findRequiredView(source, R.id.giv_product, "field 'mGivProduct'");
    target.mGivProduct = finder.castView(view, R.id.giv_product, "field 'mGivProduct'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_prod_count, "field 'mTvProdCount'");
    target.mTvProdCount = finder.castView(view, R.id.tv_prod_count, "field 'mTvProdCount'");
    view = finder.findRequiredView(source, R.id.tv_title_stylist, "field 'mTvTitleStylist'");
    target.mTvTitleStylist = finder.castView(view, R.id.tv_title_stylist, "field 'mTvTitleStylist'");
    view = finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
    target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
    // mLine is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.btn_more, "field 'mBtnMore'");
    target.mBtnMore = finder.castView(view, R.id.btn_more, "field 'mBtnMore'");
  }

  /**
   * Every field assigned in bind is set to null here, keeping the two lists in step. A field added
   * to bind but not here would stay referenced.
   */
  @Override
  public void unbind(T target) {
    target.mGivHeader = null;
    target.mTvName = null;
    target.mTvTotalScore = null;
    target.mTvScore = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mIbTelephone = null;
    target.mRvBarber = null;
    target.mTabIndicator = null;
    target.mGivShopPic = null;
    target.mTvPicCount = null;
    target.mGivProduct = null;
    target.mListView = null;
    target.mTvProdCount = null;
    target.mTvTitleStylist = null;
    target.mTvProject = null;
    target.mLine = null;
    target.mBtnMore = null;
  }
}
