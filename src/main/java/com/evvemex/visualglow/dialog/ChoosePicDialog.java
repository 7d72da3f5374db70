/*
 * Bottom sheet offering the system album, the in-app album or the camera as picture sources, plus
 * a close button. Every tap first dismisses the sheet. The view id then selects which
 * OnChoseListener method to call, and the close button only dismisses.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.evvemex.visualglow.R;
import com.zeus.core.ui.alpha.ImageButton;
import com.zeus.core.widget.SheetWindow;

public class ChoosePicDialog implements View.OnClickListener{

    private SheetWindow sheetWindow;

    private ImageButton mIbSystemAlbume;
    private ImageButton mIbGlowAlbume;
    private ImageButton mIbCamera;
    private ImageButton mIbClose;
    /**
     * May be null; each callback is guarded.
     */
    private OnChoseListener listener;

    public ChoosePicDialog(Activity activity, OnChoseListener listener){
        this.listener = listener;
        sheetWindow = new SheetWindow(activity, Gravity.BOTTOM,true);
        sheetWindow.setContentView(R.layout.dialog_choose_pic);

        mIbSystemAlbume = (ImageButton) sheetWindow.findViewById(R.id.ib_system_albume);
        mIbGlowAlbume = (ImageButton) sheetWindow.findViewById(R.id.ib_glow_album);
        mIbCamera = (ImageButton) sheetWindow.findViewById(R.id.ib_camera);
        mIbClose = (ImageButton) sheetWindow.findViewById(R.id.ib_cloase);

        mIbCamera.setOnClickListener(this);
        mIbGlowAlbume.setOnClickListener(this);
        mIbSystemAlbume.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
    }

    public void show(){
        sheetWindow.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means every button, including close, hides the sheet, even
        // when no listener is set.
        sheetWindow.dismiss();
        // Ids not listed, such as the close button's, fall through without a callback.
        switch (v.getId()){
            case R.id.ib_system_albume:
                if (listener != null){
                    listener.onChooseSystemAlbum();
                }
                break;
            case R.id.ib_glow_album:
                if (listener != null){
                    listener.onChooseGlowAlbum();
                }
                break;
            case R.id.ib_camera:
                if (listener != null){
                    listener.onChooseCamera();
                }
                break;
        }
    }

    /**
     * One method per source button; exactly one is called per tap on those buttons.
     */
    public interface OnChoseListener{
        void onChooseSystemAlbum();
        void onChooseGlowAlbum();
        void onChooseCamera();
    }
}
