/*
 * Bottom sheet offering take-photo or photo-album choices; a tap calls the matching
 * OnChoseListener method, and then the sheet is dismissed.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.evvemex.visualglow.R;
import com.zeus.core.widget.SheetWindow;

public class ImagePickDialog implements View.OnClickListener{

    private SheetWindow sheetWindow;

    private ImageView mIvTakePhoto;
    private ImageView mIvPhotoAlbum;
    private ImageView mIvClose;
    /**
     * Must be non-null: onClick calls it without a guard for the two choice icons.
     */
    private OnChoseListener listener;

    public ImagePickDialog(Activity activity,OnChoseListener listener){
        this.listener = listener;
        sheetWindow = new SheetWindow(activity, Gravity.BOTTOM,false);
        sheetWindow.setContentView(R.layout.dialog_image_pick);

        mIvTakePhoto = (ImageView) sheetWindow.findViewById(R.id.iv_take_phote);
        mIvPhotoAlbum = (ImageView) sheetWindow.findViewById(R.id.iv_phote_album);
        mIvClose = (ImageView) sheetWindow.findViewById(R.id.iv_close);

        mIvTakePhoto.setOnClickListener(this);
        mIvPhotoAlbum.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    public void show(){
        sheetWindow.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The callback runs before the dismiss below, so the listener acts while the sheet is
            // still showing.
            case R.id.iv_take_phote://拍照
                listener.onChooseTakePhoto();
                break;
            case R.id.iv_phote_album://选择照片
                listener.onChoosePhotoAlbum();
                break;
            // The close icon dismisses here and again after the switch.
            case R.id.iv_close://关闭
                sheetWindow.dismiss();
                break;
        }
        // Reached for every id, so both choices close the sheet too.
        sheetWindow.dismiss();
    }

    /**
     * One method per choice icon.
     */
    public interface OnChoseListener{
        void onChooseTakePhoto();
        void onChoosePhotoAlbum();
    }
}
