package com.zeus.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.zeus.core.R;

/**
 * Full-width dialog that slides in at the bottom of the screen (or at the top with Gravity.TOP).
 * The content comes from setContentView; a touch outside closes it.
 */
public class BottomSheet extends Dialog {

    private final int mGravity;

    public BottomSheet(Context context) {
        this(context, Gravity.BOTTOM);
    }

    /**
     * Gravity.BOTTOM places the sheet at the bottom, any other gravity at the top.
     */
    public BottomSheet(Context context, int gravity) {
        super(context, R.style.Base_Dialog);
        mGravity = gravity == Gravity.BOTTOM ? Gravity.BOTTOM : Gravity.TOP;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Here, not in the constructor: installing the decor of a floating window resets the
        // layout to wrap_content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(mGravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(mGravity == Gravity.BOTTOM ? R.style.zeus_BottomSheetAnim : R.style.zeus_TopSheetAnim);
        }
    }
}
