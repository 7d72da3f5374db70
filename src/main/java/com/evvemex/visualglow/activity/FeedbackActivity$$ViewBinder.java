/*
 * Looks up the five views of a FeedbackActivity in the given source by resource id, casts each one
 * to its field's type and assigns it, then clears those same fields on unbind. The text passed
 * with each lookup names the field, so any failure is reported against that field.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so each id must exist in the inflated layout; findRequiredView fails
   * for any that does not, instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend'");
    target.mBtnSend = (Button) finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    view = (View) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = (EditText) finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ib_pick_pic, "field 'mIbPickPic'");
    target.mIbPickPic = (ImageButton) finder.castView(view, R.id.ib_pick_pic, "field 'mIbPickPic'");
  }

  /**
   * Nulls the same five fields that bind set, so the target stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mTbwTitleBar = null;
    target.mBtnSend = null;
    target.mEtInput = null;
    target.mRecyclerView = null;
    target.mIbPickPic = null;
  }
}
