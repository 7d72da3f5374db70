/*
 * Binds six views from EditShopPicActivty's layout to its fields, and clears those fields again,
 * through ButterKnife's ViewBinder contract.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class EditShopPicActivty$$ViewBinder<T extends com.evvemex.visualglow.activity.EditShopPicActivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source through the finder, which fails for a missing required
   * view, and is then cast to the field's type. The quoted text names the field in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_view, "field 'mSortView'");
    target.mSortView = finder.castView(view, R.id.sort_view, "field 'mSortView'");
    view = finder.findRequiredView(source, R.id.gv_gridview, "field 'mGvGridView'");
    target.mGvGridView = finder.castView(view, R.id.gv_gridview, "field 'mGvGridView'");
    view = finder.findRequiredView(source, R.id.ll_edit_pics, "field 'mLlEditPics'");
    target.mLlEditPics = finder.castView(view, R.id.ll_edit_pics, "field 'mLlEditPics'");
    view = finder.findRequiredView(source, R.id.ll_all_choose, "field 'mLlChooseAll'");
    target.mLlChooseAll = finder.castView(view, R.id.ll_all_choose, "field 'mLlChooseAll'");
    view = finder.findRequiredView(source, R.id.cb_all_choose, "field 'mCbChooseAll'");
    target.mCbChooseAll = finder.castView(view, R.id.cb_all_choose, "field 'mCbChooseAll'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
  }

  /**
   * Nulls each field that bind sets, so the target no longer holds the views after unbinding. This
   * list must stay in step with bind when a binding is added.
   */
  @Override public void unbind(T target) {
    target.mSortView = null;
    target.mGvGridView = null;
    target.mLlEditPics = null;
    target.mLlChooseAll = null;
    target.mCbChooseAll = null;
    target.mTvDelete = null;
  }
}
