/*
 * Looks up the QR code image and the two paging buttons by id and stores them in QRCodeFragment's
 * fields; unbind nulls the same three fields.
 */
package com.evvemex.visualglow.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;

public class QRCodeFragment$$ViewBinder<T extends com.evvemex.visualglow.fragment.QRCodeFragment> implements ButterKnife.ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with an error naming the quoted field, so every id must exist in the
    // layout passed to bind.
    view = (View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQRCode'");
    target.mIvQRCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQRCode'");
    view = (View) finder.findRequiredView(source, R.id.ib_left_pager, "field 'mIbLeftPager'");
    target.mIbLeftPager = finder.castView(view, R.id.ib_left_pager, "field 'mIbLeftPager'");
    view = (View) finder.findRequiredView(source, R.id.ib_right_pager, "field 'mIbRightPager'");
    target.mIbRightPager = finder.castView(view, R.id.ib_right_pager, "field 'mIbRightPager'");
  }

  @Override
  public void unbind(T target) {
    target.mIvQRCode = null;
    target.mIbLeftPager = null;
    target.mIbRightPager = null;
  }
}
