/*
 * Binds the hair poster layout and the glow hair frame layout of GlowHairActivity to their fields
 * by id, casting each to its declared type, and nulls both fields on unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.widget.HairPosterLayout;

public class GlowHairActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.GlowHairActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when hpl_hair_poster_layout is not in the
    // layout, so the bound field is never left unset.
    view = finder.findRequiredView(source, R.id.hpl_hair_poster_layout, "field 'mHairPosterLayout'");
    target.mHairPosterLayout = finder.<HairPosterLayout>castView(view, R.id.hpl_hair_poster_layout, "field 'mHairPosterLayout'");
    view = finder.findRequiredView(source, R.id.gfl_glow_hair_layout, "field 'mGlowHairLayout'");
    target.mGlowHairLayout = finder.<GlowFrameLayout>castView(view, R.id.gfl_glow_hair_layout, "field 'mGlowHairLayout'");
  }

  @Override public void unbind(T target) {
    target.mHairPosterLayout = null;
    target.mGlowHairLayout = null;
  }
}
