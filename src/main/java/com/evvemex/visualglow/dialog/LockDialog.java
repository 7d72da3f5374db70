package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.presenter.ShareListener;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

/**
 * Tells the user the hairstyle is locked and offers to unlock it by sharing the app. "Share"
 * closes the dialog and calls the share listener's onShare(null, null) (the app itself is shared,
 * not a post); the share result then decides the unlock. "Cancel" only closes it.
 */
public class LockDialog extends BaseDialog {

    private FragmentActivity mActivity;
    private ShareListener mShareListener;

    /** For the framework, which re-creates fragments with no arguments. */
    public LockDialog() {
    }

    public LockDialog(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    /**
     * Shows it in the activity given to the constructor; does nothing while it is already showing
     * or once the activity has saved its state.
     */
    public void show() {
        if (mActivity == null || isAdded()) {
            return;
        }
        FragmentManager manager = mActivity.getSupportFragmentManager();
        if (!manager.isStateSaved()) {
            show(manager, "LockDialog");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_lock;
    }

    @Override
    public Dialog createDialog() {
        return new Dialog(getActivity(), R.style.alert_dialog);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_share).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_share && mShareListener != null) {
            mShareListener.onShare(null, null);
        }
    }
}
