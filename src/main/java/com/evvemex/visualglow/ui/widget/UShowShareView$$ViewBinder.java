/*
 * Binds a UShowShareView's poster image, caption text, QR-code image and avatar by id, casting
 * each to its field's type, and unbind clears all four. setImageBitmap and both bindUserInfo
 * overloads dereference these fields, so bind must have run before they are called.
 */
package com.evvemex.visualglow.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;

public class UShowShareView$$ViewBinder<T extends com.evvemex.visualglow.ui.widget.UShowShareView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQRCode'");
    target.mIvQRCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQRCode'");
    view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivAvatar'");
    target.mGivAvatar = finder.castView(view, R.id.giv_avatar, "field 'mGivAvatar'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvContent = null;
    target.mIvQRCode = null;
    target.mGivAvatar = null;
  }
}
