/*
 * Finds the iv_guide view in the source and stores it in the target's mIvGuide field;
 * findRequiredView throws if that view is absent, and unbind sets the field back to null.
 */
package com.evvemex.visualglow.ui.guideview;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class SimpleComponent$$ViewBinder<T extends SimpleComponent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide'");
    target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
  }

  @Override public void unbind(T target) {
    target.mIvGuide = null;
  }
}
