/*
 * Resolves the eight child views of a MostBeautyHairLayout by resource id and writes them into its
 * protected fields, which this class can reach because both are in the widget package. The
 * layout's constructor runs bind through ButterKnife.bind after inflating, so every field is set
 * before bindData can use it. unbind sets the same eight fields to null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class MostBeautyHairLayout$$ViewBinder<T extends MostBeautyHairLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.uif_user_info, "field 'mUserInfo'");
        target.mUserInfo = finder.castView(view, R.id.uif_user_info, "field 'mUserInfo'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
        target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
        target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        // castView casts to the field's type, so the view with id interaction must be an
        // InteractionLayout. A missing id throws with the quoted field name in the message.
        view = finder.findRequiredView(source, R.id.interaction, "field 'mInteraction'");
        target.mInteraction = finder.castView(view, R.id.interaction, "field 'mInteraction'");
        view = finder.findRequiredView(source, R.id.ll_prodution, "field 'mLlProdution'");
        target.mLlProdution = finder.castView(view, R.id.ll_prodution, "field 'mLlProdution'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mUserInfo = null;
        target.mTvTitle = null;
        target.mTvYear = null;
        target.mTvDay = null;
        target.mTvContent = null;
        target.mInteraction = null;
        target.mLlProdution = null;
    }
}
