package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.content.Context;

import com.evvemex.visualglow.R;

/**
 * A "loading" dialog shown while a request runs; Back and outside taps don't close it, dismiss()
 * does.
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_load);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
