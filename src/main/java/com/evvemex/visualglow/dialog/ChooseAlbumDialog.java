/*
 * Album-source choice dialog with phone, album and close buttons; any tap dismisses it and then
 * forwards the tapped view to a caller-supplied listener, which can tell the buttons apart by view
 * id.
 */
package com.evvemex.visualglow.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.ui.dialog2.BaseDialog;
import com.zeus.core.ui.alpha.ImageButton;

public class ChooseAlbumDialog extends BaseDialog{

    @Bind(R.id.ib_album_telephone)
    protected ImageButton mBtnPhone;
    @Bind(R.id.ib_album_glow)
    protected ImageButton mBtnAlbum;
    @Bind(R.id.ib_dismiss)
    protected ImageButton mBtnClose;

    private View.OnClickListener listener;

    /**
     * All three buttons route to this object's onClick, so a tap on the close button also reaches
     * the external listener.
     */
    @Override
    protected void initView(View view) {
        mBtnPhone.setOnClickListener(this);
        mBtnAlbum.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_choose_album;
    }

    @Override
    public Dialog createDialog() {
        // Copies the default display's width in pixels into the window's layout params.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.width = display.getWidth();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dismissal comes before the callback, so the listener runs with the dialog already
        // closing; with a null listener the tap just closes it.
        dismiss();
        if (listener != null){
            listener.onClick(v);
        }
    }

    public void setListener(View.OnClickListener listener){
        this.listener = listener;
    }
}
