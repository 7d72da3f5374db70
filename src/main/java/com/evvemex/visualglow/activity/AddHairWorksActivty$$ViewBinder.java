/*
 * Looks up the notice text view and the grid view by id on the given source and assigns them to
 * the activity's fields; unbind clears both references.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class AddHairWorksActivty$$ViewBinder<T extends AddHairWorksActivty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if either id is missing from the layout, so both views must exist.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.gv_gridview, "field 'mGvGridView'");
    target.mGvGridView = finder.castView(view, R.id.gv_gridview, "field 'mGvGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNotice = null;
    target.mGvGridView = null;
  }
}
