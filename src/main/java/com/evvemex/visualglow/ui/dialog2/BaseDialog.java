package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * DialogFragment base: the subclass gives the Dialog (createDialog) and its layout (getViewId);
 * the layout is inflated into the Dialog, the subclass's @Bind fields are bound on it, then
 * initView runs. Each showing builds a new view. Views registered with the dialog itself as
 * their click listener reach onClick, which does nothing here.
 */
public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {

    private boolean mCancelOnTouchOutside;

    /** Layout of the dialog's content. */
    protected abstract int getViewId();

    /** The Dialog window (theme, gravity, animation) the content goes into. */
    public abstract Dialog createDialog();

    /** Runs once the content is inflated and bound. */
    protected abstract void initView(View view);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        View view = LayoutInflater.from(dialog.getContext()).inflate(getViewId(), null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(mCancelOnTouchOutside);
        ButterKnife.bind(this, view);
        initView(view);
        return dialog;
    }

    /**
     * Whether a touch outside the dialog closes it. Default false: only back (unless not
     * cancelable) or the dialog's own views close it.
     */
    public void setCancelOnTouchOutSide(boolean cancel) {
        mCancelOnTouchOutside = cancel;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
