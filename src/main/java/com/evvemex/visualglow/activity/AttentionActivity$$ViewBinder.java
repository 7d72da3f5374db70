/*
 * Fills the Attention screen's three bound view fields from its layout. `bind` looks up each
 * required id through the ButterKnife finder and casts the view to the field's type. `unbind` sets
 * the same three fields back to null.
 */
package com.evvemex.visualglow.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.widget.RefreshLayout;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` fails with the quoted field description when the id is missing from
        // the bound layout, so each of these ids must exist there.
        view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_attention_count, "field 'mTvCount'");
        target.mTvCount = (TextView) finder.castView(view, R.id.tv_attention_count, "field 'mTvCount'");
    }

    @Override
    public void unbind(T target) {
        // Once cleared, the fields read null, which is the state the activity's network callbacks
        // test before they touch the views.
        target.mTbwTitleBar = null;
        target.mRefreshLayout = null;
        target.mTvCount = null;
    }
}
