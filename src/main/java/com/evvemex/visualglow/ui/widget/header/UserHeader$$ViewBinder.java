/*
 * ButterKnife binder for UserHeader: bind finds the avatar, name and show views by id, failing if
 * one is missing, and casts each into its widget field; unbind sets all three back to null.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class UserHeader$$ViewBinder<T extends UserHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object arg) {
        View view;
        // Each description string is used only in the error message raised when the view is
        // absent.
        view = finder.findRequiredView(arg, R.id.giv_avatar, "field 'mGivHeader'");
        target.mGivHeader = finder.castView(view, R.id.giv_avatar, "field 'mGivHeader'");
        view = finder.findRequiredView(arg, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(arg, R.id.iv_show, "field 'mIvShow'");
        target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");

    }


    @Override
    public void unbind(T target) {
        target.mGivHeader = null;
        target.mTvName = null;
        target.mIvShow = null;
    }
}
