/*
 * Binds seven views of a ClaimShopHeader to its fields and releases them again. bind looks up each
 * id in source with findRequiredView, which fails with the quoted field label when the view is
 * absent, then castView converts it to the field's declared type. unbind clears the same seven
 * fields, so the header stops holding its views. Both methods must list exactly the fields marked
 * with @Bind in ClaimShopHeader.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;

public class ClaimShopHeader$$ViewBinder<T extends ClaimShopHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each field takes a find step followed by a cast
        // step on the same id and label.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_hair_name, "field 'mTvHairName'");
        target.mTvHairName = finder.castView(view, R.id.tv_hair_name, "field 'mTvHairName'");
        view = (View) finder.findRequiredView(source, R.id.tv_project, "field 'mTvProject'");
        target.mTvProject = finder.castView(view, R.id.tv_project, "field 'mTvProject'");
        view = (View) finder.findRequiredView(source, R.id.btn_sort, "field 'mBtnSort'");
        target.mBtnSort = finder.castView(view, R.id.btn_sort, "field 'mBtnSort'");
        view = (View) finder.findRequiredView(source, R.id.tv_hair_require, "field 'mHairRequire'");
        target.mHairRequire = finder.castView(view, R.id.tv_hair_require, "field 'mHairRequire'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
        target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind fills them; a field added to bind but not here
        // would keep its view referenced after unbinding.
        target.mTvHairName = null;
        target.mTvProject = null;
        target.mBtnSort = null;
        target.mHairRequire = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mTvTitle = null;
    }
}
