/*
 * Binds the LoopView and the notice TextView of the dialog_wait layout into a WaitDialog, and
 * nulls both on unbind. bind must run before initView configures the loop view and sets the
 * notice.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.loopview.LoopView;

public class WaitDialog$$ViewBinder<T extends WaitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_loop, "field 'mLvLoopView'");
    target.mLvLoopView = (LoopView) finder.castView(view, R.id.lv_loop, "field 'mLvLoopView'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
  }

  @Override public void unbind(T target) {
    target.mLvLoopView = null;
    target.mTvNotice = null;
  }
}
