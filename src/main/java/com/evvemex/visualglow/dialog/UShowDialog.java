package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.presenter.UShowListener;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;

/**
 * Bottom sheet for a new UShow picture: "take a photo" or "pick from the album". A choice closes
 * it and is passed on to the listener (onCamera / onAlbum), which opens the camera or the picker;
 * "cancel" only closes it.
 */
public class UShowDialog extends BaseDialog {

    private FragmentActivity mActivity;
    private UShowListener mUShowListener;

    /** For the framework, which re-creates fragments with no arguments. */
    public UShowDialog() {
    }

    public UShowDialog(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setuShowListener(UShowListener uShowListener) {
        mUShowListener = uShowListener;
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
            show(manager, "UShowDialog");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_ushow;
    }

    @Override
    public Dialog createDialog() {
        // Full width, anchored to the bottom of the window.
        Dialog dialog = new Dialog(getActivity(), R.style.choose_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mUShowListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_camera:
                mUShowListener.onCamera();
                break;
            case R.id.tv_album:
                mUShowListener.onAlbum();
                break;
        }
    }
}
