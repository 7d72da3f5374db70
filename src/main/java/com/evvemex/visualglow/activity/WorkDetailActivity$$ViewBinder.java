/*
 * Attaches the five views of the work-detail layout to the activity's protected fields, and
 * detaches them again. bind looks up each id through the finder and casts the result to the
 * field's type. The quoted field text is only used in the error ButterKnife raises when a required
 * view is missing. unbind nulls the same five fields, so the target stops holding on to its views.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.widget.GlideImageView;
import com.zeus.core.ui.alpha.ImageButton;

public class WorkDetailActivity$$ViewBinder<T extends WorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All five views are required. A missing id stops binding at that view, and the fields after it
   * stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.giv_image, "field 'mGivImage'");
    target.mGivImage = finder.castView(view, R.id.giv_image, "field 'mGivImage'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'mIbBack'");
    target.mIbBack = finder.castView(view, R.id.ib_back, "field 'mIbBack'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_try, "field 'mTvTry'");
    target.mTvTry = finder.castView(view, R.id.tv_try, "field 'mTvTry'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
  }

  @Override public void unbind(T target) {
    target.mGivImage = null;
    target.mIbBack = null;
    target.mTvName = null;
    target.mTvTry = null;
    target.mTvDescription = null;
  }
}
