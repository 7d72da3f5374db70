/*
 * ButterKnife binder for CameraHeader: bind finds fourteen required views in source and casts each
 * into the matching field, and unbind sets those same fourteen fields back to null. Lookups run in
 * a fixed order, so the first missing id stops binding and later fields stay unset. The failure
 * message names the field in quotes.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evvemex.visualglow.R;

public class CameraHeader$$ViewBinder<T extends CameraHeader> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_hair_name, "field 'mTvHairName'");
        target.mTvHairName = finder.castView(view, R.id.tv_hair_name, "field 'mTvHairName'");
        view = finder.findRequiredView(source, R.id.tv_hair_type, "field 'mTvHairType'");
        target.mTvHairType = finder.castView(view, R.id.tv_hair_type, "field 'mTvHairType'");
        view = finder.findRequiredView(source, R.id.tv_hair_wear_count, "field 'mTvHairWearCount'");
        target.mTvHairWearCount = finder.castView(view, R.id.tv_hair_wear_count, "field 'mTvHairWearCount'");
        view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivAvatar'");
        target.mGivAvatar = finder.castView(view, R.id.giv_avatar, "field 'mGivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUseName'");
        target.mTvUseName = finder.castView(view, R.id.tv_user_name, "field 'mTvUseName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        // The praise and save buttons are cast to the target's LikeButton type; CameraHeader
        // registers itself as their listener.
        view = finder.findRequiredView(source, R.id.lb_praise, "field 'mLbPraise'");
        target.mLbPraise = finder.castView(view, R.id.lb_praise, "field 'mLbPraise'");
        view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'mTvPraiseCount'");
        target.mTvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'mTvPraiseCount'");
        view = finder.findRequiredView(source, R.id.lb_save, "field 'mLbSave'");
        target.mLbSave = finder.castView(view, R.id.lb_save, "field 'mLbSave'");
        view = finder.findRequiredView(source, R.id.tv_save_count, "field 'mTvSaveCount'");
        target.mTvSaveCount = finder.castView(view, R.id.tv_save_count, "field 'mTvSaveCount'");
        view = finder.findRequiredView(source, R.id.ib_claim_shop, "field 'mIbClaimShop'");
        target.mIbClaimShop = finder.castView(view, R.id.ib_claim_shop, "field 'mIbClaimShop'");
        view = finder.findRequiredView(source, R.id.tv_claim_count, "field 'mTvClaimCount'");
        target.mTvClaimCount = finder.castView(view, R.id.tv_claim_count, "field 'mTvClaimCount'");
        // The stylist row, claim button and shop row bound here are the click targets CameraHeader
        // wires up in initWidget.
        view = finder.findRequiredView(source, R.id.al_stylist, "field 'mAllStylist'");
        target.mAllStylist = finder.castView(view, R.id.al_stylist, "field 'mAllStylist'");
        // rl_shop is bound last and cleared last; adding a view means editing both bind and
        // unbind.
        view =finder.findRequiredView(source,R.id.rl_shop,"field 'mShop'");
        target.mShop=finder.castView(view,R.id.rl_shop,"field 'mShop'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the widget's hold on the view tree; after this the fields
        // must not be read.
        target.mTvHairName = null;
        target.mTvHairType = null;
        target.mTvHairWearCount = null;
        target.mGivAvatar = null;
        target.mTvUseName = null;
        target.mTvContent = null;
        target.mLbPraise = null;
        target.mTvPraiseCount = null;
        target.mLbSave = null;
        target.mTvSaveCount = null;
        target.mIbClaimShop = null;
        target.mTvClaimCount = null;
        target.mAllStylist = null;
        target.mShop=null;
    }
}
