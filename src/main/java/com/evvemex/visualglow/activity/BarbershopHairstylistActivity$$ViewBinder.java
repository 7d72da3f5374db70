/*
 * Binds the title bar and the hairstylist grid of BarbershopHairstylistActivity by id, failing if
 * either view is missing, and unbind clears both fields to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class BarbershopHairstylistActivity$$ViewBinder<T extends BarbershopHairstylistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.gv_hairstylist, "field 'mGvHairstylist'");
    target.mGvHairstylist = finder.castView(view, R.id.gv_hairstylist, "field 'mGvHairstylist'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mGvHairstylist = null;
  }
}
