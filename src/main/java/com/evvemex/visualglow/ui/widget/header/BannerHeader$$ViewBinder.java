/*
 * ButterKnife binder for BannerHeader: bind looks up the required banner view in source and casts
 * it into the target's field, and unbind sets that field back to null.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evvemex.visualglow.R;

public class BannerHeader$$ViewBinder<T extends BannerHeader> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
    }
}
