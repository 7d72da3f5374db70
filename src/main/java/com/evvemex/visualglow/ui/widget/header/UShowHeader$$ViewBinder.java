/*
 * ButterKnife binder for UShowHeader: bind looks up the required banner view in the inflated
 * layout and stores it in the widget's banner field, and unbind clears that field again.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;

public class UShowHeader$$ViewBinder<T extends UShowHeader> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object arg) {
        View view;
        view = finder.findRequiredView(arg, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");

    }


    @Override
    public void unbind(T target) {
        target.banner = null;
    }
}
