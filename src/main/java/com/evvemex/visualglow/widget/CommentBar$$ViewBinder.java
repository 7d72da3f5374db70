package com.evvemex.visualglow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;

/**
 * Binds CommentBar's two fields to the views with ids btn_publish and input, and sets them back to
 * null in unbind. findRequiredView fails when a view is missing, and castView casts each view to
 * its field's type.
 */
public class CommentBar$$ViewBinder<T extends CommentBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish'");
    target.mBtnPublish = finder.castView(view, R.id.btn_publish, "field 'mBtnPublish'");
    view = finder.findRequiredView(source, R.id.input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.input, "field 'mInput'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnPublish = null;
    target.mInput = null;
  }
}
