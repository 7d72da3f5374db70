/*
 * Looks up each of the eight child views of an InteractionLayout by resource id and stores it in
 * the matching protected field of the target, which this class can write because it is in the same
 * widget package. bind must run before the widget touches any of those fields, and the widget's
 * constructor makes sure of this by calling ButterKnife.bind right after inflating its layout.
 * unbind sets the same eight fields to null, so the target no longer refers to its views.
 */
package com.evvemex.visualglow.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.widget.LikeButton.LikeButton;

public class InteractionLayout$$ViewBinder<T extends InteractionLayout>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent, so a
        // layout missing any of these ids fails at construction instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
        target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
        view = finder.findRequiredView(source, R.id.tv_see, "field 'mTvSee'");
        target.mTvSee = finder.castView(view, R.id.tv_see, "field 'mTvSee'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
        view = finder.findRequiredView(source, R.id.iv_browse, "field 'mIvBrowse'");
        target.mIvBrowse = finder.castView(view, R.id.iv_browse, "field 'mIvBrowse'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
        target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
        view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
        target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
        // castView casts to the field's declared type, so the view with this id must be a
        // LikeButton.
        view = finder.findRequiredView(source, R.id.lb_praise, "field 'mLbPraise'");
        target.mLbPraise = finder.castView(view, R.id.lb_praise, "field 'mLbPraise'");
    }

    @Override
    public void unbind(T target) {
        target.mTvPraise = null;
        target.mTvSee = null;
        target.mTvComment = null;
        target.mTvDelete = null;
        target.mIvBrowse = null;
        target.mLlComment = null;
        target.mIvComment = null;
        target.mLbPraise = null;
    }
}
