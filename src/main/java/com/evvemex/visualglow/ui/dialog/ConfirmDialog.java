/*
 * A single-button notice dialog: initView shows the notice text if one is set and makes the
 * confirm view dismiss the dialog.
 */
package com.evvemex.visualglow.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    
    private String mNotice;
    
    @Bind(R.id.tv_confirm)
    protected TextView mTvKnown;
    @Bind(R.id.tv_notice)
    protected TextView mTvNotice;

    @Override
    protected int getViewId() {
        return R.layout.dialog_tips;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getActivity(), R.style.alert_dialog);
    }

    @Override
    protected void initView(View view) {
        setCancelable(false);// 不响应系统back键,禁止取消dialog
        // mNotice must be set before the view is built. An empty notice leaves the layout's text
        // in place.
        if (!TextUtils.isEmpty(mNotice)) {
            mTvNotice.setText(mNotice);
        }
        mTvKnown.setOnClickListener(this);
    }
    
    public void setNotice(String notice){
        mNotice = notice;
    }
    
    @Override
    public void onClick(View v) {
        // BaseDialog's own click handling runs before the confirm id is checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

}
