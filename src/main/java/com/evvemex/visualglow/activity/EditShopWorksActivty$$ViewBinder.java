/*
 * Connects EditShopWorksActivty's six view fields to the views in its layout and releases them
 * again. bind looks up each id under source through the ButterKnife finder, which fails with the
 * quoted field description in its message when the id is absent, then casts the view to the
 * field's declared type. unbind sets the same six fields back to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.dragview.DragSortGridView;

public class EditShopWorksActivty$$ViewBinder<T extends EditShopWorksActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each view is stored in its field before
    // the next lookup overwrites it.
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

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's references to its views once the binding is
    // released.
    target.mSortView = null;
    target.mGvGridView = null;
    target.mLlEditPics = null;
    target.mLlChooseAll = null;
    target.mCbChooseAll = null;
    target.mTvDelete = null;
  }
}
