/*
 * Two-button confirmation dialog: it shows a notice text set beforehand, a cancel button that just
 * closes it, and a confirm button that closes it and then calls OnDialogConfirmListener.
 */
package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

public class ConfirmDialog extends BaseDialog {


    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;
    @Bind(R.id.tv_cancel)
    protected TextView mTvCancel;
    @Bind(R.id.tv_confirm)
    protected TextView mTvConfirm;

    /**
     * Read only in initView, so setConfirmInfo must come before the view is built to take effect.
     */
    private String notice;
    private OnDialogConfirmListener onDialogConfirmListener;

    @Override
    protected void initView(View view) {
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // Null or empty text leaves the layout's own notice text in place.
        if (!TextUtils.isEmpty(notice)){
            mTvNotice.setText(notice);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getActivity(), R.style.alert_dialog);
    }


    /**
     * Stores the text only; it does not update a notice view that is already shown.
     */
    public void setConfirmInfo(String  notice){
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // Confirm dismisses before calling the listener; with no listener set it behaves like
            // cancel.
            case R.id.tv_confirm:
                dismiss();
                if (onDialogConfirmListener != null){
                    onDialogConfirmListener.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }


}
