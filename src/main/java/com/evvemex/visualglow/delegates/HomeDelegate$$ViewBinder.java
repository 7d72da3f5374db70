/*
 * Fills the two tab buttons, their two icons and the bottom-bar container of a HomeDelegate, then
 * clears them. bind finds each view by id, casts it to the field's type, and assigns it. unbind
 * nulls all five fields.
 */
package com.evvemex.visualglow.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.AlphaRelativeLayout;

public class HomeDelegate$$ViewBinder<T extends HomeDelegate> implements ButterKnife.ViewBinder<T> {
    public HomeDelegate$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.arl_hair, "field \'mArlHair\'");
        target.mArlHair = (AlphaRelativeLayout)finder.castView(view, R.id.arl_hair, "field \'mArlHair\'");
        view = (View)finder.findRequiredView(source, R.id.arl_discover, "field \'mArlDiscover\'");
        target.mArlDiscover = (AlphaRelativeLayout)finder.castView(view, R.id.arl_discover, "field \'mArlDiscover\'");
        view = (View)finder.findRequiredView(source, R.id.iv_hair, "field \'mIvHair\'");
        target.mIvHair = (ImageView)finder.castView(view, R.id.iv_hair, "field \'mIvHair\'");
        view = (View)finder.findRequiredView(source, R.id.iv_discover, "field \'mIvDiscover\'");
        target.mIvDiscover = (ImageView)finder.castView(view, R.id.iv_discover, "field \'mIvDiscover\'");
        // The id is ll_bottom but the field is mLlBottomBar; the quoted name in the error message
        // is the field name.
        view = (View)finder.findRequiredView(source, R.id.ll_bottom, "field \'mLlBottomBar\'");
        target.mLlBottomBar = (LinearLayout)finder.castView(view, R.id.ll_bottom, "field \'mLlBottomBar\'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field so the delegate keeps no views after unbinding.
        target.mArlHair = null;
        target.mArlDiscover = null;
        target.mIvHair = null;
        target.mIvDiscover = null;
        target.mLlBottomBar = null;
    }
}
