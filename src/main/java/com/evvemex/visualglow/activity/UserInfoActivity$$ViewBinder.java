/*
 * A ButterKnife binder for UserInfoActivity. bind finds the view with id refrsh_listview through
 * the finder, casts it to PullToRefreshListView and stores it in the target's mRefreshListView.
 * unbind sets that field back to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 注入器
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target,
                     Object source) {
        View view;


        view = (View) finder.findRequiredView(source, R.id.refrsh_listview,
                "field 'mRefreshListView'");
        target.mRefreshListView = (PullToRefreshListView) finder.castView(view,
                R.id.refrsh_listview, "field 'mRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshListView = null;
    }

}
