/*
 * Binds the RecyclerView with id rv_recyler_view into GlowAlbumActivity.recyclerView, failing
 * through the finder when it is missing, and nulls the field on unbind.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class GlowAlbumActivity$$ViewBinder<T extends com.evvemex.visualglow.activity.GlowAlbumActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recyler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.rv_recyler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
