/*
 * Copies the views of a FeatureShopAdapter row into its ViewHolder and clears them again. bind
 * looks up each of five view ids in the source and assigns the cast view to the matching holder
 * field, and unbind sets those same fields to null.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;

public class FeatureShopAdapter$ViewHolder$$ViewBinder<T extends FeatureShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView takes the id, and the quoted field description goes into the error
        // raised when the id is absent from the row layout, so a layout missing any of these ids
        // fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.iv_shop_header, "field 'shopHeader'");
        target.shopHeader = finder.castView(view, R.id.iv_shop_header, "field 'shopHeader'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.tv_shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'shopAddress'");
        target.shopAddress = finder.castView(view, R.id.tv_shop_address, "field 'shopAddress'");
        view = finder.findRequiredView(source, R.id.rv_shop_pic1, "field 'shopPic1'");
        target.shopPic1 = finder.castView(view, R.id.rv_shop_pic1, "field 'shopPic1'");
        view = finder.findRequiredView(source, R.id.rv_shop_pic2, "field 'shopPic2'");
        target.shopPic2 = finder.castView(view, R.id.rv_shop_pic2, "field 'shopPic2'");
    }

    @Override
    public void unbind(T target) {

        target.shopHeader = null;
        target.shopName = null;
        target.shopAddress = null;
        target.shopPic1 = null;
        target.shopPic2 = null;
    }
}
