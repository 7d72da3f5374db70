/*
 * A two-button dialog whose title, body and confirm label are set through chainable setters.
 * initDialog copies those stored strings into the bound views and routes both button clicks to
 * onEffectiveClick, which passes them on to an optional ActionListener.
 */
package com.evvemex.visualglow.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.dialog.ActionListener;
import com.zeus.core.ui.dialog.BaseDialog;

public class ActionDialog extends BaseDialog {
    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.btn_cancel)
    protected Button mBtnCancel;
    @Bind(R.id.btn_confirm)
    protected Button mBtnConfirm;

    /**
     * These values are held until initDialog runs. The setters only store them, so calling a
     * setter after the views are filled does not change what is shown.
     */
    private String mTitle;
    private String mContent;
    private String confirmText;
    private ActionListener actionListener;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialog(View contentView) {
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mBtnConfirm.setText(confirmText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_action;
    }

    @Override
    public void onEffectiveClick(View v) {
        // Cancel dismisses first and then notifies the listener, while confirm only notifies it
        // and does not close the dialog. With no listener set, confirm does nothing.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (actionListener != null)
                    actionListener.onCancel();
                break;
            case R.id.btn_confirm:
                if (actionListener != null)
                    actionListener.onConfirm();
                break;
        }
    }

    public ActionDialog setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public ActionDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ActionDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public ActionDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }
}
