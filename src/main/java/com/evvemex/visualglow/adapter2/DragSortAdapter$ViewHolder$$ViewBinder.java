/*
 * Connects the image and add-icon views of an item_pic row to a DragSortAdapter.ViewHolder, and
 * nulls them on unbind.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;

public class DragSortAdapter$ViewHolder$$ViewBinder<T extends DragSortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is required: findRequiredView fails with the quoted field text when the id is
        // absent, and castView narrows the view to the field type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.image, "field 'imageView'");
        target.imageView = (GlideImageView) finder.castView(view, R.id.image, "field 'imageView'");
        view = (View) finder.findRequiredView(source, R.id.rl_add_image, "field 'mRlAddIcon'");
        target.mRlAddIcon = (RelativeLayout) finder.castView(view, R.id.rl_add_image, "field 'mRlAddIcon'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.mRlAddIcon = null;
    }
}
