/*
 * Connects the two view fields of a GlowRootDelegate to views found by ID in the given source.
 * bind looks up each required view and casts it to its field's type, and unbind clears both fields
 * again.
 */
package com.evvemex.visualglow.delegate;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.evvemex.visualglow.widget.HairPosterLayout;

public class GlowRootDelegate$$ViewBinder<T extends com.evvemex.visualglow.delegate.GlowRootDelegate> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field description is passed along so that ButterKnife can name the field if the view
        // is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.ghl_hair_layout, "field 'mHairPosterLayout'");
        target.mHairPosterLayout = finder.castView(view, R.id.ghl_hair_layout,
                "field 'mHairPosterLayout'");
        view = finder.findRequiredView(source, R.id.gfl_glow_hair_layout, "field 'mGlowHairLayout'");
        target.mGlowHairLayout = finder.castView(view, R.id.gfl_glow_hair_layout,
                "field 'mGlowHairLayout'");

    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the delegate's references to the views once they are unbound.
        target.mHairPosterLayout = null;
        target.mGlowHairLayout = null;
    }
}
