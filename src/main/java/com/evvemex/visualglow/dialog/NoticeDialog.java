/*
 * One-button notice dialog: it shows text given through setNotice and, when its button is tapped,
 * closes and calls OnDialogConfirmListener.
 */
package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

public class NoticeDialog  extends BaseDialog {


    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;
    @Bind(R.id.tv_negative)
    protected TextView mNegativeTv;

    /**
     * Read only in initView, so set it before the view is created; null or empty text keeps the
     * layout's own text.
     */
    private String notice;
    private OnDialogConfirmListener onDialogConfirmListener;

    @Override
    protected void initView(View view) {
        mNegativeTv.setOnClickListener(this);
        if (!TextUtils.isEmpty(notice)){
            mTvNotice.setText(notice);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_notice;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getActivity(), R.style.alert_dialog);
    }


    public void setNotice(String  notice){
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click closes the dialog before the optional callback; only the negative text view
        // is wired to this handler here.
        dismiss();
        if (onDialogConfirmListener != null){
            onDialogConfirmListener.onConfirm();
        }
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }
}
