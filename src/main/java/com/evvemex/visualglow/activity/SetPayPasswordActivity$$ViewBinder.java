/*
 * Binds the title bar and the password entry view of the pay-password screen by id, and releases
 * both on unbind. findRequiredView fails when the id is missing from the layout. castView fails
 * when the view is not of the field's type. Both failures name the field in their message.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.password.PasswordView;

public class SetPayPasswordActivity$$ViewBinder<T extends SetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.pv_password, "field 'mPvPassword'");
        target.mPvPassword = (PasswordView) finder.castView(view, R.id.pv_password, "field 'mPvPassword'");
    }

    @Override public void unbind(T target) {
        target.mTbwTitleBar = null;
        target.mPvPassword = null;
    }
}
