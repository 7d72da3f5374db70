/*
 * Connects the header's nine view fields to the views of its inflated layout by id, and clears
 * them again. bind looks up each view in the given source, casts it to the field's type and
 * assigns it to the target. unbind sets every one of those fields back to null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class UserInfoHeaderView$$ViewBinder<T extends UserInfoHeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing from the source, findRequiredView fails rather than returning null. The
   * quoted text names the field in that error, and castView uses it the same way if the view has
   * another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.giv_header_icon, "field 'mHeaderIcon'");
    target.mHeaderIcon = finder.castView(view, R.id.giv_header_icon, "field 'mHeaderIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_attention_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_attention_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
    view = finder.findRequiredView(source, R.id.pwl_personal_works, "field 'mPersonalWorks'");
    target.mPersonalWorks = finder.castView(view, R.id.pwl_personal_works, "field 'mPersonalWorks'");
    view = finder.findRequiredView(source, R.id.tv_dymic, "field 'mTvDymic'");
    target.mTvDymic = finder.castView(view, R.id.tv_dymic, "field 'mTvDymic'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'mLlUserInfo'");
    target.mLlUserInfo = finder.castView(view, R.id.ll_user_info, "field 'mLlUserInfo'");
  }

  /**
   * Nulling the fields drops the header's references to its child views, so any header method that
   * touches them afterwards would hit null.
   */
  @Override public void unbind(T target) {
    target.mHeaderIcon = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mLlAttention = null;
    target.mIvAttention = null;
    target.mTvAttention = null;
    target.mPersonalWorks = null;
    target.mTvDymic = null;
    target.mLlUserInfo = null;
  }
}
