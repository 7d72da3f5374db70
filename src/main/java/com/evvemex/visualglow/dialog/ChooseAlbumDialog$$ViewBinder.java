/*
 * Binds the three image buttons of ChooseAlbumDialog from the given source by resource id, and
 * clears them again on unbind.
 */
package com.evvemex.visualglow.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class ChooseAlbumDialog$$ViewBinder<T extends ChooseAlbumDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking one of these ids fails here with the
   * quoted field name in the message; castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_album_telephone, "field 'mBtnPhone'");
    target.mBtnPhone = finder.castView(view, R.id.ib_album_telephone, "field 'mBtnPhone'");
    view = finder.findRequiredView(source, R.id.ib_album_glow, "field 'mBtnAlbum'");
    target.mBtnAlbum = finder.castView(view, R.id.ib_album_glow, "field 'mBtnAlbum'");
    view = finder.findRequiredView(source, R.id.ib_dismiss, "field 'mBtnClose'");
    target.mBtnClose = finder.castView(view, R.id.ib_dismiss, "field 'mBtnClose'");
  }

  /**
   * Nulls the fields so the dialog keeps no button references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mBtnPhone = null;
    target.mBtnAlbum = null;
    target.mBtnClose = null;
  }
}
