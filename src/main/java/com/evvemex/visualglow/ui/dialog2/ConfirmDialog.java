/*
 * A notice dialog with a single confirm label. initView shows the stored notice and makes the
 * dialog non-cancelable, so a back press does not close it; the confirm click dismisses it.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;

public class ConfirmDialog extends BaseDialog {

    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;
    @Bind(R.id.tv_confirm)
    protected TextView mTvKnown;

    /**
     * The notice is read only in initView, and a null or empty notice leaves the layout's own
     * text.
     */
    private String mNotice;


    @Override
    protected int getViewId() {
        return R.layout.dialog_tips;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getActivity(), R.style.alert_dialog);
    }

    @Override
    protected void initView(View rootView) {
        setCancelable(false);
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
        mTvKnown.setOnClickListener(this);
    }

    public void setNotice(String text) {
        mNotice = text;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
