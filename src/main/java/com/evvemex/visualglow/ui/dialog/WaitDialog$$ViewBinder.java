/*
 * Binds a WaitDialog's loop view and notice text from its layout by resource id into the dialog's
 * fields, and clears both fields again on unbind.
 */
package com.evvemex.visualglow.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class WaitDialog$$ViewBinder<T extends WaitDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted string names the target field in the error ButterKnife raises when the id is
        // absent or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.lv_loop, "field 'mLvLoopView'");
        target.mLvLoopView = finder.castView(view, R.id.lv_loop, "field 'mLvLoopView'");
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
        target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    }

    @Override
    public void unbind(T target) {
        target.mLvLoopView = null;
        target.mTvNotice = null;
    }
}
