/*
 * Fills the booking screen's title bar, phone input and order-time picker fields from its layout.
 * `bind` resolves and casts each required id through the finder, and `unbind` clears the same
 * three fields.
 */
package com.evvemex.visualglow.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.widget.OrderTimeWidget;
import com.evvemex.visualglow.ui.widget.TitleBarWidget;
import com.evvemex.visualglow.widget.AdvanceEditText;

public class BarberOrderActivity$$ViewBinder<T extends BarberOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        target.mTbwTitleBar = (TitleBarWidget) finder.castView(view, R.id.tbw_titlebar, "field 'mTbwTitleBar'");
        view = finder.findRequiredView(source, R.id.aet_person_phone, "field 'mAetPersonPhone'");
        target.mAetPersonPhone = (AdvanceEditText) finder.castView(view, R.id.aet_person_phone, "field 'mAetPersonPhone'");
        // The `order_time` id is stored in the field named `mShopTime` and must be an
        // `OrderTimeWidget`.
        view = finder.findRequiredView(source, R.id.order_time, "field 'mShopTime'");
        target.mShopTime = (OrderTimeWidget) finder.castView(view, R.id.order_time, "field 'mShopTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's references to the views.
        target.mTbwTitleBar = null;
        target.mAetPersonPhone = null;
        target.mShopTime = null;
    }
}
