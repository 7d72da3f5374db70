package com.zeus.core.ui.password;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.zeus.core.R;
import com.zeus.core.ui.BaseWidget;
import com.zeus.core.ui.dialog.BottomSheet;

/**
 * Payment widget that places its own inflated pay layout as the content of a bottom-anchored
 * BottomSheet. The sheet is built in initWidget, which the BaseWidget constructor calls, so it
 * exists before show can be used. Clicks reaching onEffectiveClick are ignored.
 */
public class PayWidget extends BaseWidget {

    private BottomSheet bottomSheet;

    public PayWidget(@NonNull Context context) {
        super(context);
    }

    public PayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayWidget(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initWidget(Context context) {
        bottomSheet = new BottomSheet(context, Gravity.BOTTOM);
        bottomSheet.setContentView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zeus_widget_pay;
    }

    @Override
    public void onEffectiveClick(View v) {

    }

    /**
     * The null check covers show being reached before initWidget created the sheet.
     */
    public void show() {
        if (bottomSheet != null) {
            bottomSheet.show();
        }
    }

}
