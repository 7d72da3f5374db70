/*
 * Binds the thirteen views of the group picker layout into GroupDialog's fields: three group
 * images, three cover overlays, three name labels, three clickable frames and a close frame.
 * unbind nulls all of them.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class GroupDialog$$ViewBinder<T extends GroupDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Image and cover pairs come first. GroupDialog.initView later gathers the images, the covers
    // and the names into three-element arrays indexed by slot, so each first view is slot 0.
    view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst'");
    target.ivFirst = finder.castView(view, R.id.iv_first, "field 'ivFirst'");
    view = finder.findRequiredView(source, R.id.iv_cover_first, "field 'ivCoverFirst'");
    target.ivCoverFirst = finder.castView(view, R.id.iv_cover_first, "field 'ivCoverFirst'");
    view = finder.findRequiredView(source, R.id.iv_second, "field 'ivSecond'");
    target.ivSecond = finder.castView(view, R.id.iv_second, "field 'ivSecond'");
    view = finder.findRequiredView(source, R.id.iv_cover_second, "field 'ivCoverSecond'");
    target.ivCoverSecond = finder.castView(view, R.id.iv_cover_second, "field 'ivCoverSecond'");
    view = finder.findRequiredView(source, R.id.iv_third, "field 'ivThird'");
    target.ivThird = finder.castView(view, R.id.iv_third, "field 'ivThird'");
    view = finder.findRequiredView(source, R.id.iv_cover_third, "field 'ivCoverThird'");
    target.ivCoverThird = finder.castView(view, R.id.iv_cover_third, "field 'ivCoverThird'");
    // These are the labels GroupDialog marks as selected for the chosen slot.
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.tv_third, "field 'tvThird'");
    // The three frames take the slot clicks and the close frame closes the dialog; GroupDialog
    // tells them apart by id in onClick.
    view = finder.findRequiredView(source, R.id.fl_first, "field 'flFirst'");
    target.flFirst = finder.castView(view, R.id.fl_first, "field 'flFirst'");
    view = finder.findRequiredView(source, R.id.fl_second, "field 'flSecond'");
    target.flSecond = finder.castView(view, R.id.fl_second, "field 'flSecond'");
    view = finder.findRequiredView(source, R.id.fl_third, "field 'flThird'");
    target.flThird = finder.castView(view, R.id.fl_third, "field 'flThird'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose'");
    target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
  }

  @Override
  public void unbind(T target) {
    // The slot arrays built in GroupDialog.initView still hold these views after this, since only
    // the fields are cleared here.
    target.ivFirst = null;
    target.ivCoverFirst = null;
    target.ivSecond = null;
    target.ivCoverSecond = null;
    target.ivThird = null;
    target.ivCoverThird = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.flFirst = null;
    target.flSecond = null;
    target.flThird = null;
    target.flClose = null;
  }
}
