/*
 * Finds the thirteen views that GroupDialog needs in its inflated layout and stores each one in
 * the matching field of the dialog. It also clears all of those fields when the views are
 * released. Each field goes through the same two steps. First the Finder looks the view up by its
 * resource id as a required view. Then castView converts it to the field's declared type: an
 * ImageView, a TextView or a FrameLayout.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class GroupDialog$$ViewBinder<T extends GroupDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local variable is reused for every lookup, because each view is assigned to its field
    // right after it is found.
    View view;
    // The quoted text only names the field in the error that ButterKnife raises when the id is
    // missing from the layout or the view cannot be cast.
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
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst'");
    target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'tvThird'");
    target.tvThird = finder.castView(view, R.id.tv_third, "field 'tvThird'");
    // The three slot frames and flClose are the click targets that GroupDialog.initView registers
    // itself on.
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
    // Every field bound above is set to null, so the dialog no longer refers to views from the
    // released layout.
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
