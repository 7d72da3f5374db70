/*
 * Wires the three views of an item_add_hairworks row into an AddHairWorksAdapter.ViewHolder and
 * releases them again. bind runs when ButterKnife.bind(holder, view) is called, and unbind clears
 * the same three fields.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;

public class AddHairWorksAdapter$ViewHolder$$ViewBinder<T extends AddHairWorksAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each id is looked up with findRequiredView, which fails with the quoted field text if
        // the layout lacks that id, and castView then narrows the view to the field's declared
        // type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.giv_pic, "field 'mGivPic'");
        target.mGivPic = (GlideImageView) finder.castView(view, R.id.giv_pic, "field 'mGivPic'");
        view = (View) finder.findRequiredView(source, R.id.tv_pic_name, "field 'mTvPicName'");
        target.mTvPicName = (TextView) finder.castView(view, R.id.tv_pic_name, "field 'mTvPicName'");
        view = (View) finder.findRequiredView(source, R.id.aet_pic_name, "field 'mAetPicName'");
        target.mAetPicName = (AdvanceEditText) finder.castView(view, R.id.aet_pic_name, "field 'mAetPicName'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row's views.
        target.mGivPic = null;
        target.mTvPicName = null;
        target.mAetPicName = null;
    }
}
