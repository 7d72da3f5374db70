/*
 * Copies each of the activity's eight annotated view fields from the inflated layout and clears
 * them again. bind looks up every id with a required lookup, which fails with the quoted field
 * description when the layout lacks that view, then casts it to the field's declared type. unbind
 * sets the same fields back to null so the activity stops holding its views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class EditMineInfoActivity$$ViewBinder<T extends EditMineInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of lines fetches the view for one id and assigns it after casting; the string only
    // names the field in the failure message.
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitle'");
    target.mTbwTitle = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_logo, "field 'mLlHeader'");
    target.mLlHeader = finder.castView(view, R.id.ll_head_logo, "field 'mLlHeader'");
    view = finder.findRequiredView(source, R.id.riv_head_logo, "field 'mGivHeaderIcon'");
    target.mGivHeaderIcon = finder.castView(view, R.id.riv_head_logo, "field 'mGivHeaderIcon'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    view = finder.findRequiredView(source, R.id.ll_gender, "field 'mRlGender'");
    target.mRlGender = finder.castView(view, R.id.ll_gender, "field 'mRlGender'");
    view = finder.findRequiredView(source, R.id.et_age_content, "field 'mEtAge'");
    target.mEtAge = finder.castView(view, R.id.et_age_content, "field 'mEtAge'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.tv_gender_content, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.tv_gender_content, "field 'mTvGender'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same set that bind filled, so any field added to bind must
    // also be cleared here.
    target.mTbwTitle = null;
    target.mLlHeader = null;
    target.mGivHeaderIcon = null;
    target.mEtNickName = null;
    target.mRlGender = null;
    target.mEtAge = null;
    target.mTvComplete = null;
    target.mTvGender = null;
  }
}
