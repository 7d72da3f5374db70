/*
 * Supplies the refund layout id for its base dialog to show; its setup and click hooks do nothing,
 * so the layout stands unchanged.
 */
package com.evvemex.visualglow.ui.dialog;

import android.content.Context;
import android.view.View;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.dialog.BaseDialog;

public class RefundDialog extends BaseDialog {
    public RefundDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog(View contentView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_refund;
    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
