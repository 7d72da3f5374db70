/*
 * Binds six views of an InvitationActivity to its fields and clears them again. bind looks each
 * view up by id in the source through the ButterKnife finder, and findRequiredView fails if the
 * layout lacks that id. castView then casts the view to the field's declared type, so the layout
 * and the field types must agree. unbind sets the same six fields to null, so the target no longer
 * holds those views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view and then stores it. The quoted field name appears only in the
   * error ButterKnife raises when the view is absent or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'mRgSex'");
    target.mRgSex = finder.castView(view, R.id.rg_sex, "field 'mRgSex'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view = finder.findRequiredView(source, R.id.aet_info, "field 'aet_info'");
    target.aet_info = finder.castView(view, R.id.aet_info, "field 'aet_info'");
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'mIvTopBg'");
    target.mIvTopBg = finder.castView(view, R.id.iv_top_bg, "field 'mIvTopBg'");
    view = finder.findRequiredView(source, R.id.tv_bottom_content, "field 'mTvBottomContent'");
    target.mTvBottomContent = finder.castView(view, R.id.tv_bottom_content, "field 'mTvBottomContent'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.mIbBack = null;
    target.mRgSex = null;
    target.mBtnCommit = null;
    target.aet_info = null;
    target.mIvTopBg = null;
    target.mTvBottomContent = null;
  }
}
