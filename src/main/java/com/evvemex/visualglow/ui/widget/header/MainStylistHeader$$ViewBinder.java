/*
 * Binds and unbinds MainStylistHeader's two buttons: bind looks up the ranking and barber-shop
 * buttons by id in source and assigns them to the target, and unbind nulls both.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;

public class MainStylistHeader$$ViewBinder<T extends MainStylistHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ranking_designer, "field 'mBtnRanking'");
    target.mBtnRanking = finder.castView(view, R.id.btn_ranking_designer, "field 'mBtnRanking'");
    view = finder.findRequiredView(source, R.id.btn_barber_shop, "field 'mBtnBarberShop'");
    target.mBtnBarberShop = finder.castView(view, R.id.btn_barber_shop, "field 'mBtnBarberShop'");
  }

  /**
   * Drops both view references so the target no longer holds the old views.
   */
  @Override public void unbind(T target) {
    target.mBtnRanking = null;
    target.mBtnBarberShop = null;
  }
}
