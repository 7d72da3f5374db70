/*
 * Fills the six FixedRatioLayout tiles of a DiscoverDelegate from a view hierarchy and clears them
 * again. bind looks up each tile by its R.id, casts it, and stores it in the matching field.
 * unbind sets the same six fields to null so the delegate holds no view references.
 */
package com.evvemex.visualglow.delegates;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.FixedRatioLayout;

public class DiscoverDelegate$$ViewBinder<T extends DiscoverDelegate> implements ButterKnife.ViewBinder<T> {
    public DiscoverDelegate$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is missing from
        // the source. castView does the same if the view is not a FixedRatioLayout, so a layout
        // change surfaces at bind time.
        View view = (View)finder.findRequiredView(source, R.id.arl_show, "field \'mArlShow\'");
        target.mArlShow = (FixedRatioLayout)finder.castView(view, R.id.arl_show, "field \'mArlShow\'");
        view = (View)finder.findRequiredView(source, R.id.arl_me, "field \'mArlMe\'");
        target.mArlMe = (FixedRatioLayout)finder.castView(view, R.id.arl_me, "field \'mArlMe\'");
        view = (View)finder.findRequiredView(source, R.id.arl_master, "field \'mArlMaster\'");
        target.mArlMaster = (FixedRatioLayout)finder.castView(view, R.id.arl_master, "field \'mArlMaster\'");
        view = (View)finder.findRequiredView(source, R.id.arl_barber_shop, "field \'mArlBarberShop\'");
        target.mArlBarberShop = (FixedRatioLayout)finder.castView(view, R.id.arl_barber_shop, "field \'mArlBarberShop\'");
        view = (View)finder.findRequiredView(source, R.id.arl_stylist, "field \'mArlStylist\'");
        target.mArlStylist = (FixedRatioLayout)finder.castView(view, R.id.arl_stylist, "field \'mArlStylist\'");
        view = (View)finder.findRequiredView(source, R.id.arl_message, "field \'mArlMessage\'");
        target.mArlMessage = (FixedRatioLayout)finder.castView(view, R.id.arl_message, "field \'mArlMessage\'");
    }

    @Override
    public void unbind(T target) {
        // Must list the same fields as bind; a field left out here would keep its view after
        // unbinding.
        target.mArlShow = null;
        target.mArlMe = null;
        target.mArlMaster = null;
        target.mArlBarberShop = null;
        target.mArlStylist = null;
        target.mArlMessage = null;
    }
}
