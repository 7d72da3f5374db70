/*
 * Connects the eleven views MineHeader uses to its fields and releases them again. bind looks up
 * each id in source in a fixed order, casts the view to the field's declared type and assigns it;
 * unbind sets every one of those fields back to null. Each lookup is required, so the layout must
 * contain all eleven ids.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.widget.GlideImageView;

public class MineHeader$$ViewBinder<T extends MineHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id giv_avatar lands in mGivHeader; field name and id differ, so renaming
    // either must keep this pairing.
    view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivHeader'");
    target.mGivHeader = finder.castView(view, R.id.giv_avatar, "field 'mGivHeader'");
    view = finder.findRequiredView(source, R.id.btn_one_card, "field 'mBtnOneCard'");
    target.mBtnOneCard = finder.castView(view, R.id.btn_one_card, "field 'mBtnOneCard'");
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder'");
    target.mBtnOrder = finder.castView(view, R.id.btn_order, "field 'mBtnOrder'");
    view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention'");
    target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // mLlNoLogin is cast to a LinearLayout and mTvNoLogin below to a TextView, so the layout's
    // views must have those types or castView fails.
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'mLlNoLogin'");
    target.mLlNoLogin = finder.castView(view, R.id.ll_no_login, "field 'mLlNoLogin'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.tv_no_login, "field 'mTvNoLogin'");
    target.mTvNoLogin = finder.castView(view, R.id.tv_no_login, "field 'mTvNoLogin'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");
    view = finder.findRequiredView(source, R.id.btn_album, "field 'mBtnAlbum'");
    target.mBtnAlbum = finder.castView(view, R.id.btn_album, "field 'mBtnAlbum'");
    view = finder.findRequiredView(source, R.id.btn_track, "field 'mBtnTrack'");
    target.mBtnTrack = finder.castView(view, R.id.btn_track, "field 'mBtnTrack'");
  }

  /**
   * Clears all eleven fields set in bind, so a detached target keeps no view references.
   */
  @Override public void unbind(T target) {
    target.mGivHeader = null;
    target.mBtnOneCard = null;
    target.mBtnOrder = null;
    target.mBtnAttention = null;
    target.mBtnSave = null;
    target.mLlNoLogin = null;
    target.mBtnLogin = null;
    target.mTvNoLogin = null;
    target.mIvShow = null;
    target.mBtnAlbum = null;
    target.mBtnTrack = null;
  }
}
