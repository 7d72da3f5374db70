/*
 * Fills the shop list screen's title bar and refresh list fields from its layout. `bind` resolves
 * and casts each required id through the finder, and `unbind` clears both fields.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.widget.RefreshLayout;

public class BarberShopActivity$$ViewBinder<T extends BarberShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This screen's title bar uses the id `tbw_title`, not the `tbw_titlebar` id of the other
        // screens.
        view = finder.findRequiredView(source, R.id.tbw_title, "field 'mTbwTitle'");
        target.mTbwTitle = (TitleBarWidget) finder.castView(view, R.id.tbw_title, "field 'mTbwTitle'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the refresh layout field makes the activity's network callbacks skip their view
        // updates.
        target.mTbwTitle = null;
        target.mRefreshLayout = null;
    }
}
