/*
 * Connects EditUserInfoActivity's seven view fields to the views with the matching ids and clears
 * them on unbind. Each required lookup fails with the quoted field description if the id is
 * missing from the source. castView then converts the found view to the field's type, so a view of
 * a different class fails here rather than later in the activity.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.widget.GlideImageView;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_head_logo, "field 'mLlHeader'");
    target.mLlHeader = finder.castView(view, R.id.ll_head_logo, "field 'mLlHeader'");
    view = finder.findRequiredView(source, R.id.riv_head_logo, "field 'mGivHeaderIcon'");
    target.mGivHeaderIcon = finder.castView(view, R.id.riv_head_logo, "field 'mGivHeaderIcon'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
    target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    // mRlGender is bound to ll_gender and declared as a LinearLayout in the activity, so the cast
    // targets that type.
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
    // Clears the same seven fields that bind assigned.
    target.mLlHeader = null;
    target.mGivHeaderIcon = null;
    target.mEtNickName = null;
    target.mRlGender = null;
    target.mEtAge = null;
    target.mTvComplete = null;
    target.mTvGender = null;
  }
}
