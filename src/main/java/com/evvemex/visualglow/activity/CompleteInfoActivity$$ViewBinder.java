/*
 * Connects CompleteInfoActivity's seven view fields to their views by id, and later clears them.
 * bind looks up each required view in the source and casts it to the field's declared type, so a
 * missing id or a wrong widget type fails here, with the quoted field name in the message. unbind
 * sets the same fields back to null so the activity no longer holds the views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.GlideImageView;

public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id and then casts it. The string only names the
   * field for error messages. The fields are written directly, which works because the activity
   * declares them protected in this same package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mAetNickName'");
    target.mAetNickName = finder.castView(view, R.id.et_nick_name, "field 'mAetNickName'");
    view = finder.findRequiredView(source, R.id.et_age, "field 'mAetAge'");
    target.mAetAge = finder.castView(view, R.id.et_age, "field 'mAetAge'");
    view = finder.findRequiredView(source, R.id.btn_sex, "field 'mBtnSex'");
    target.mBtnSex = finder.castView(view, R.id.btn_sex, "field 'mBtnSex'");
    view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivHeader'");
    target.mGivHeader = finder.castView(view, R.id.giv_avatar, "field 'mGivHeader'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete'");
    target.mBtnComplete = finder.castView(view, R.id.btn_complete, "field 'mBtnComplete'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
  }

  /**
   * Meant to run after bind; afterwards any use of these fields by the activity sees null.
   */
  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mAetNickName = null;
    target.mAetAge = null;
    target.mBtnSex = null;
    target.mGivHeader = null;
    target.mBtnComplete = null;
    target.mBtnCancel = null;
  }
}
