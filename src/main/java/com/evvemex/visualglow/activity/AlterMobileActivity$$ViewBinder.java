/*
 * Binds the four views of the mobile-change screen, two input fields and two text buttons, to the
 * activity's fields by id, and clears those references on unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.AdvanceEditText;

public class AlterMobileActivity$$ViewBinder<T extends AlterMobileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the layout must contain all four ids or binding fails.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.mEtTelephone = finder.castView(view, R.id.et_telephone, "field 'mEtTelephone'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'mEtVerify'");
    target.mEtVerify = finder.castView(view, R.id.et_verify, "field 'mEtVerify'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    view = finder.findRequiredView(source, R.id.tv_send_verify, "field 'mTvSendVerify'");
    target.mTvSendVerify = finder.castView(view, R.id.tv_send_verify, "field 'mTvSendVerify'");
  }

  /**
   * Clearing the fields releases the activity's view references once binding is undone.
   */
  @Override
  public void unbind(T target) {
    target.mEtTelephone = null;
    target.mEtVerify = null;
    target.mTvNext = null;
    target.mTvSendVerify = null;
  }
}
