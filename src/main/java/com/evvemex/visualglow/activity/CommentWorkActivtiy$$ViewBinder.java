/*
 * Finds the comment list and the comment bar by layout id in the source, casts them and puts them
 * in the activity's fields; unbind clears both fields.
 */
package com.evvemex.visualglow.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.CommentBar;

public class CommentWorkActivtiy$$ViewBinder<T extends CommentWorkActivtiy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text naming the field is used in the error reported when the id is missing or the view
    // has another type.
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.cb_comment_bar, "field 'commentBar'");
    target.commentBar = (CommentBar) finder.castView(view, R.id.cb_comment_bar, "field 'commentBar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.commentBar = null;
  }
}
