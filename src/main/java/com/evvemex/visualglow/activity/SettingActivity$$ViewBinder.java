/*
 * Connects SettingActivity's view fields to the views of its inflated layout and releases them
 * again. bind looks up each id in the source with findRequiredView, then castView casts the view
 * to the field's declared type; the quoted field name appears in the error raised when a view is
 * missing or has the wrong type. unbind clears the same thirteen fields. So bind must run before
 * the activity touches any of them, and nothing should read them after unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.AlphaLinearLayout;
import com.zeus.core.ui.alpha.Button;

/**
 * The type parameter lets one binder fill the fields of SettingActivity or any subclass. The
 * fields are protected, so this class in the same package can assign them directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every pair of lines follows the same two steps: a required lookup that fails fast if the
    // layout lacks the id, then a typed cast. Adding a bound field means adding a pair here and a
    // null assignment in unbind.
    View view_mTbwTitleBar = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    target.mTbwTitleBar = (TitleBarWidget) finder.castView(view_mTbwTitleBar, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
    View view_mLlClearCache = (View) finder.findRequiredView(source, R.id.ll_clear_cache, "field 'mLlClearCache'");
    target.mLlClearCache = (AlphaLinearLayout) finder.castView(view_mLlClearCache, R.id.ll_clear_cache, "field 'mLlClearCache'");
    View view_mAllUpdate = (View) finder.findRequiredView(source, R.id.all_update, "field 'mAllUpdate'");
    target.mAllUpdate = (AlphaLinearLayout) finder.castView(view_mAllUpdate, R.id.all_update, "field 'mAllUpdate'");
    View view_mBtnAuth = (View) finder.findRequiredView(source, R.id.btn_auth, "field 'mBtnAuth'");
    target.mBtnAuth = (Button) finder.castView(view_mBtnAuth, R.id.btn_auth, "field 'mBtnAuth'");
    View view_mBtnFeedback = (View) finder.findRequiredView(source, R.id.btn_feedback, "field 'mBtnFeedback'");
    target.mBtnFeedback = (Button) finder.castView(view_mBtnFeedback, R.id.btn_feedback, "field 'mBtnFeedback'");
    View view_mBtnPassword = (View) finder.findRequiredView(source, R.id.btn_password, "field 'mBtnPassword'");
    target.mBtnPassword = (Button) finder.castView(view_mBtnPassword, R.id.btn_password, "field 'mBtnPassword'");
    View view_mBtnAgreement = (View) finder.findRequiredView(source, R.id.btn_agreement, "field 'mBtnAgreement'");
    target.mBtnAgreement = (Button) finder.castView(view_mBtnAgreement, R.id.btn_agreement, "field 'mBtnAgreement'");
    View view_mBtnShare = (View) finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare'");
    target.mBtnShare = (Button) finder.castView(view_mBtnShare, R.id.btn_share, "field 'mBtnShare'");
    View view_mBtnAboutUs = (View) finder.findRequiredView(source, R.id.btn_about_us, "field 'mBtnAboutUs'");
    target.mBtnAboutUs = (Button) finder.castView(view_mBtnAboutUs, R.id.btn_about_us, "field 'mBtnAboutUs'");
    View view_mBtnLogout = (View) finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout'");
    target.mBtnLogout = (Button) finder.castView(view_mBtnLogout, R.id.btn_logout, "field 'mBtnLogout'");
    View view_mTvVersion = (View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = (TextView) finder.castView(view_mTvVersion, R.id.tv_version, "field 'mTvVersion'");
    View view_mTvCache = (View) finder.findRequiredView(source, R.id.tv_cache, "field 'mTvCache'");
    target.mTvCache = (TextView) finder.castView(view_mTvCache, R.id.tv_cache, "field 'mTvCache'");
    View view_mPbCache = (View) finder.findRequiredView(source, R.id.pb_cache, "field 'mPbCache'");
    target.mPbCache = (ProgressBar) finder.castView(view_mPbCache, R.id.pb_cache, "field 'mPbCache'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every view reference here stops the activity from holding the view tree after
    // unbinding. Code that runs later, such as asynchronous callbacks, sees null fields.
    target.mTbwTitleBar = null;
    target.mLlClearCache = null;
    target.mAllUpdate = null;
    target.mBtnAuth = null;
    target.mBtnFeedback = null;
    target.mBtnPassword = null;
    target.mBtnAgreement = null;
    target.mBtnShare = null;
    target.mBtnAboutUs = null;
    target.mBtnLogout = null;
    target.mTvVersion = null;
    target.mTvCache = null;
    target.mPbCache = null;
  }
}
