/*
 * Bottom sheet that shows one telephone number and hands a tap on it to a callback. The
 * constructor builds the sheet, fills the number view and makes this object the click handler for
 * both the number and cancel views, so show() is the only call needed before use.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.zeus.core.widget.SheetWindow;

public class TelephoneDialog implements View.OnClickListener {
    private SheetWindow sheetWindow;
    private TextView mTvTelephone;
    private TextView mTvCancel;
    private OnTelephoneListener listener;
    private String telephone;

    public TelephoneDialog(Activity activity, String telephone, OnTelephoneListener listener) {
        this.listener = listener;
        this.telephone = telephone;
        sheetWindow = new SheetWindow(activity, Gravity.BOTTOM, false);
        sheetWindow.setContentView(R.layout.dialog_telephone);
        mTvTelephone = (TextView) sheetWindow.findViewById(R.id.tv_telephone);
        mTvCancel = (TextView) sheetWindow.findViewById(R.id.tv_cancel);
        mTvTelephone.setText(telephone);
        mTvCancel.setOnClickListener(this);
        mTvTelephone.setOnClickListener(this);
    }

    public void show() {
        sheetWindow.show();
    }


    @Override
    public void onClick(View v) {
        // Dismissing before the switch makes every click close the sheet, so the cancel view needs
        // no case of its own.
        sheetWindow.dismiss();
        switch (v.getId()) {
            case R.id.tv_telephone:
                // With a null listener or an empty number the sheet still closes but no callback
                // runs.
                if (listener!=null &&!TextUtils.isEmpty(telephone)){
                    listener.onTelephone(telephone);
                }
                break;
        }
    }

    public interface OnTelephoneListener {
        void onTelephone(String telephone);
    }
}
