/*
 * Connects the edit-shop-info screen's layout views to the fields of EditShopInfoActivity. bind
 * looks up each view by id in the given source, casts it to the field's declared type and stores
 * it on the target. unbind sets the same seven fields back to null. Binding needs the layout to be
 * in place first, because a required view that is absent or of the wrong type makes the finder
 * fail with a message naming the field.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;

/**
 * The type parameter lets the same binder fill the fields of EditShopInfoActivity or of any
 * subclass of it.
 */
public class EditShopInfoActivity$$ViewBinder<T extends EditShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found and then cast in two separate steps; the quoted description is used only
    // in the error the finder reports.
    view = finder.findRequiredView(source, R.id.giv_header_icon, "field 'mGivHeaderIcon'");
    target.mGivHeaderIcon = (GlideImageView) finder.castView(view, R.id.giv_header_icon, "field 'mGivHeaderIcon'");
    view = finder.findRequiredView(source, R.id.aet_shop_name, "field 'mAetShopName'");
    target.mAetShopName = (AdvanceEditText) finder.castView(view, R.id.aet_shop_name, "field 'mAetShopName'");
    view = finder.findRequiredView(source, R.id.aet_telephone, "field 'mAetShopTelephone'");
    target.mAetShopTelephone = (AdvanceEditText) finder.castView(view, R.id.aet_telephone, "field 'mAetShopTelephone'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.aet_address, "field 'mAetShopAddress'");
    target.mAetShopAddress = (AdvanceEditText) finder.castView(view, R.id.aet_address, "field 'mAetShopAddress'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'mLlArea'");
    target.mLlArea = (LinearLayout) finder.castView(view, R.id.ll_area, "field 'mLlArea'");
    view = finder.findRequiredView(source, R.id.ll_head_logo, "field 'mLlHeaderLogo'");
    target.mLlHeaderLogo = (LinearLayout) finder.castView(view, R.id.ll_head_logo, "field 'mLlHeaderLogo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released along with the layout, and the fields
    // stay null until bind runs again.
    target.mGivHeaderIcon = null;
    target.mAetShopName = null;
    target.mAetShopTelephone = null;
    target.mTvArea = null;
    target.mAetShopAddress = null;
    target.mLlArea = null;
    target.mLlHeaderLogo = null;
  }
}
