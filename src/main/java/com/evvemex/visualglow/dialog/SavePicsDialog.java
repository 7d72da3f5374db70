/*
 * Bottom sheet with save and cancel entries; any tap dismisses it, and only the save entry calls
 * OnSavePicsListener.onSavePics.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.zeus.core.widget.SheetWindow;

public class SavePicsDialog implements View.OnClickListener{


    private SheetWindow sheetWindow;
    private TextView mTvSavePics;
    private TextView mTvCancel;
    /**
     * Optional; a null listener makes save behave like cancel.
     */
    private OnSavePicsListener listener;

    public SavePicsDialog(Activity activity, OnSavePicsListener listener){
        this.listener = listener;

        sheetWindow = new SheetWindow(activity, Gravity.BOTTOM,false);
        sheetWindow.setContentView(R.layout.dialog_save_pics);

        mTvSavePics = (TextView) sheetWindow.findViewById(R.id.tv_save_pics);
        mTvCancel = (TextView) sheetWindow.findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(this);
        mTvSavePics.setOnClickListener(this);
    }

    public void show(){
        sheetWindow.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs first for both entries, so the sheet is already closing when onSavePics
        // runs.
        sheetWindow.dismiss();
        switch (v.getId()){
            case R.id.tv_save_pics:
                if (listener != null){
                    listener.onSavePics();
                }
                break;
        }
    }

    /**
     * Single callback for the save entry; cancel has none.
     */
    public interface OnSavePicsListener{
        void onSavePics();
    }
}
