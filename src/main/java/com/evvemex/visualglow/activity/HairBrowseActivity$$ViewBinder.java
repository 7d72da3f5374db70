/*
 * Binds the browse screen's title bar, root layout, pager and try button to the activity's fields,
 * and unbind sets all four back to null.
 */
package com.evvemex.visualglow.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.zeus.core.ui.alpha.AlphaFrameLayout;

public class HairBrowseActivity$$ViewBinder<T extends HairBrowseActivity> implements ButterKnife.ViewBinder<T>
{


    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        // Each id must exist in the source and match the field's type; otherwise findRequiredView
        // or castView raises an error that names the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.rootView = (RelativeLayout) finder.castView(view, R.id.rootView, "field 'rootView'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.afl_try, "field 'mTry'");
        target.mTry = (AlphaFrameLayout) finder.castView(view, R.id.afl_try, "field 'mTry'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields drops the activity's references to the views once they are no longer
        // bound.
        target.mTbwTitleBar = null;
        target.rootView = null;
        target.viewPager = null;
        target.mTry = null;
    }
}
