/*
 * Gives BaseDialog a layout id of 0 and a null Dialog from createDialog, and its initView does
 * nothing.
 */
package com.evvemex.visualglow.ui.dialog;

import android.app.Dialog;
import android.view.View;

import com.evvemex.visualglow.ui.dialog2.BaseDialog;

public class HairFrameDialog extends BaseDialog {

    @Override
    protected int getViewId() {
        return 0;
    }

    @Override
    public Dialog createDialog() {
        return null;
    }

    @Override
    protected void initView(View view) {

    }
}
