/*
 * ButterKnife binder for BarberHeader: bind finds six required views in source and casts each into
 * the matching field, and unbind nulls the same six fields. A missing id fails at its
 * findRequiredView call, with the quoted field name in the message.
 */
package com.evvemex.visualglow.ui.widget.header;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evvemex.visualglow.R;

public class BarberHeader$$ViewBinder<T extends BarberHeader> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.giv_avatar, "field 'mGivHeader'");
        target.mGivHeader = finder.castView(view, R.id.giv_avatar, "field 'mGivHeader'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_degree, "field 'mTvDegree'");
        target.mTvDegree = finder.castView(view, R.id.tv_degree, "field 'mTvDegree'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        // The project list is cast to the MeasureListView type of the target field.
        view = finder.findRequiredView(source, R.id.mlv_project, "field 'measureListView'");
        target.measureListView = finder.castView(view, R.id.mlv_project, "field 'measureListView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the widget's references to the bound views, so they must not
        // be read after unbind.
        target.mGivHeader = null;
        target.mTvName = null;
        target.mTvDegree = null;
        target.mTvTag = null;
        target.mTvContent = null;
        target.measureListView = null;
    }
}
