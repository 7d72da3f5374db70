/*
 * Binds the glow screen's six views into the activity's fields and clears them again. bind looks
 * each view up by id in the given source and casts it to the field's type, passing the field name
 * along for error messages. unbind nulls every field so the activity stops holding the views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.GlowTouchView;
import com.evvemex.visualglow.ui.masaic.GlowFrameLayout;
import com.zeus.core.ui.alpha.ImageButton;

public class GlowActivty$$ViewBinder<T extends GlowActivty> implements ButterKnife.ViewBinder<T>
{


    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        // One variable is reused for each lookup. findRequiredView fails when the id is absent and
        // castView fails when the view has another type, so a layout lacking any of these ids
        // stops binding at that view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
        target.mIbBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'mIbBack'");
        view = (View) finder.findRequiredView(source, R.id.fl_glow, "field 'fl_glow'");
        target.fl_glow = (GlowFrameLayout) finder.castView(view, R.id.fl_glow, "field 'fl_glow'");
        view = (View) finder.findRequiredView(source, R.id.iv_save, "field 'mIbSave'");
        target.mIbSave = (ImageButton) finder.castView(view, R.id.iv_save, "field 'mIbSave'");
        view = (View) finder.findRequiredView(source, R.id.ib_share, "field 'mIbShare'");
        target.mIbShare = (ImageButton) finder.castView(view, R.id.ib_share, "field 'mIbShare'");
        view = (View) finder.findRequiredView(source, R.id.rl_guide, "field 'mRlGuide'");
        target.mRlGuide = (RelativeLayout) finder.castView(view, R.id.rl_guide, "field 'mRlGuide'");
        view = (View) finder.findRequiredView(source, R.id.glow_touch_view, "field 'mGlowTouchView'");
        target.mGlowTouchView = (GlowTouchView) finder.castView(view, R.id.glow_touch_view, "field 'mGlowTouchView'");
    }

    @Override
    public void unbind(T target)
    {
        target.mIbBack = null;
        target.fl_glow = null;
        target.mIbSave = null;
        target.mIbShare = null;
        target.mRlGuide = null;
        target.mGlowTouchView = null;
    }
}
