/*
 * Binds the three views of the add-account screen into the activity's fields and clears them
 * again. bind looks up each id in the given source, failing when one is absent, then casts the
 * view to the field's declared type. unbind sets every field back to null so the activity stops
 * holding the views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.Button;

public class AddAccountActivity$$ViewBinder<T extends AddAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_account, "field 'mBtnAddAccount'");
    target.mBtnAddAccount = finder.castView(view, R.id.btn_add_account, "field 'mBtnAddAccount'");
    view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = finder.findRequiredView(source, R.id.aet_account, "field 'mAdeAccount'");
    target.mAdeAccount = finder.castView(view, R.id.aet_account, "field 'mAdeAccount'");
  }

  @Override
  public void unbind(T target) {
    // Must come after bind; once it runs, these fields are null and must not be used.
    target.mBtnAddAccount = null;
    target.mTbwTitleBar = null;
    target.mAdeAccount = null;
  }
}
