/*
 * Connects each ButterKnife-annotated view field of the new-password screen to its view in the
 * given source, and clears them again on unbind. bind looks up each id with findRequiredView,
 * which fails when the layout lacks that id. castView then converts the view to the field's
 * declared type, and the quoted field name is used in the error message of either step. unbind
 * sets the same fields back to null so the activity stops holding its views. The fields must not
 * be used after unbind.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;
import com.zeus.core.ui.alpha.AlphaFrameLayout;
import com.zeus.core.ui.alpha.Button;

public class SetNewPwdActivity$$ViewBinder<T extends SetNewPwdActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds nine fields in declaration order. A missing id or wrong type throws at that field and
     * leaves every later field unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
        target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
        view = (View) finder.findRequiredView(source, R.id.aet_password1, "field 'mAetPassword1'");
        target.mAetPassword1 = (AdvanceEditText) finder.castView(view, R.id.aet_password1, "field 'mAetPassword1'");
        view = (View) finder.findRequiredView(source, R.id.aet_password2, "field 'mAetPassword2'");
        target.mAetPassword2 = (AdvanceEditText) finder.castView(view, R.id.aet_password2, "field 'mAetPassword2'");
        view = (View) finder.findRequiredView(source, R.id.tv_sub_content, "field 'mTvSubContent'");
        target.mTvSubContent = (TextView) finder.castView(view, R.id.tv_sub_content, "field 'mTvSubContent'");
        view = (View) finder.findRequiredView(source, R.id.afl_finish, "field 'mAflFinish'");
        target.mAflFinish = (AlphaFrameLayout) finder.castView(view, R.id.afl_finish, "field 'mAflFinish'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The two separator lines are declared as plain View, so they are assigned without a
        // castView step.
        view = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine1 = view;
        view = (View) finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = view;
    }

    /**
     * Clears exactly the nine fields that bind sets, so any field added to bind needs a matching
     * null here.
     */
    @Override public void unbind(T target) {
        target.mTbwTitleBar = null;
        target.mBtnNext = null;
        target.mAetPassword1 = null;
        target.mAetPassword2 = null;
        target.mTvSubContent = null;
        target.mAflFinish = null;
        target.mTvTitle = null;
        target.mLine1 = null;
        target.mLine2 = null;
    }
}
