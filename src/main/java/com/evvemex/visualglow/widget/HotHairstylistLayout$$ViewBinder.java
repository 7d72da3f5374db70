/*
 * Binds HotHairstylistLayout's two view fields. bind looks up gv_hair and tv_title in the given
 * source, each of which must be present, and casts each to its field's type. unbind sets both
 * fields back to null.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class HotHairstylistLayout$$ViewBinder<T extends HotHairstylistLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hair, "field 'mGvHair'");
    target.mGvHair = finder.castView(view, R.id.gv_hair, "field 'mGvHair'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mGvHair = null;
    target.mTvTitle = null;
  }
}
