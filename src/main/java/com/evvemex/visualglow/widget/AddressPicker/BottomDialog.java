/*
 * Shows an AddressSelector as a dialog laid across the bottom of the screen, full width and as
 * tall as its content; both listener setters just hand their listener to that selector.
 */
package com.evvemex.visualglow.widget.AddressPicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.evvemex.visualglow.R;

/**
 * The address picker shown at the bottom of the screen.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector mSelector;

    public BottomDialog(Context context) {
        super(context, R.style.Dialog);
        mSelector = new AddressSelector(context);
        setContentView(mSelector);
        Window window = getWindow();
        // Skipped when there is no window; the dialog then keeps whatever layout its style gives
        // it.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mSelector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        mSelector.setOnDialogCloseListener(listener);
    }
}
