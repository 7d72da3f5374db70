/*
 * Binds eight views of the inflated fragment layout to the fields of a DemoBeautyPicFragment, and
 * clears those same fields again. bind runs through the views one at a time: it finds each view by
 * its R.id and casts it to the field's declared type. unbind sets the same eight fields back to
 * null.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.DemoHairView;
import com.zeus.core.ui.alpha.ImageButton;
import com.evvemex.visualglow.widget.RangeSliderView;

public class DemoBeautyPicFragment$$ViewBinder<T extends DemoBeautyPicFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is first fetched with findRequiredView and then cast with castView. The
     * description string names the target field, so a missing id or a wrong view type reports
     * which field failed.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
        target.mTvStart = (TextView) finder.castView(view, R.id.tv_start, "field 'mTvStart'");
        view = (View) finder.findRequiredView(source, R.id.iv_shine, "field 'mIvShine'");
        target.mIvShine = (ImageView) finder.castView(view, R.id.iv_shine, "field 'mIvShine'");
        view = (View) finder.findRequiredView(source, R.id.cb_filter, "field 'mCbFilter'");
        target.mCbFilter = (CheckBox) finder.castView(view, R.id.cb_filter, "field 'mCbFilter'");
        view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'mBtnBack'");
        target.mBtnBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'mBtnBack'");
        view = (View) finder.findRequiredView(source, R.id.rsv_slider_pic, "field 'mSliderPic'");
        target.mSliderPic = (RangeSliderView) finder.castView(view, R.id.rsv_slider_pic, "field 'mSliderPic'");
        view = (View) finder.findRequiredView(source, R.id.rsv_slider_camera, "field 'mSliderCamera'");
        target.mSliderCamera = (RangeSliderView) finder.castView(view, R.id.rsv_slider_camera, "field 'mSliderCamera'");
        view = (View) finder.findRequiredView(source, R.id.ll_pic, "field 'mFormPic'");
        target.mFormPic = (LinearLayout) finder.castView(view, R.id.ll_pic, "field 'mFormPic'");
        view = (View) finder.findRequiredView(source, R.id.hiv_hair, "field 'mHairView'");
        target.mHairView = (DemoHairView) finder.castView(view, R.id.hiv_hair, "field 'mHairView'");
    }
    /**
     * Sets every field that bind filled back to null, so the fragment keeps no references to the
     * old views.
     */
    @Override
    public void unbind(T target) {
        target.mTvStart = null;
        target.mIvShine = null;
        target.mCbFilter = null;
        target.mBtnBack = null;
        target.mSliderPic = null;
        target.mSliderCamera = null;
        target.mFormPic = null;
        target.mHairView = null;
    }
}
