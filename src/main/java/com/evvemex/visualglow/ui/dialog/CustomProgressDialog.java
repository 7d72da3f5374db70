/*
 * A dialog with a single text line that neither the back key nor an outside touch can cancel. The
 * text can be set at construction, with show(msg), or with setMessage.
 */
package com.evvemex.visualglow.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;

public class CustomProgressDialog extends Dialog {
    private String msg;
    private TextView tvContent;

    public CustomProgressDialog(Context context) {
        super(context, R.style.Dialog);
        init(context);
    }

    public CustomProgressDialog(Context context, String msg) {
        super(context, R.style.custom_dialog);
        // msg is assigned before init, so the first layout already shows it. The other
        // constructors leave it null, so the layout's text stays.
        this.msg = msg;
        init(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(msg)) {
            tvContent.setText(msg);
        }
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * show(msg) updates the text before showing the dialog, while setMessage only updates the
     * text, for example on a dialog already on screen.
     */
    public void show(String msg) {
        this.msg = msg;
        tvContent.setText(msg);
        show();
    }

    public void setMessage(String msg) {
        this.msg = msg;
        tvContent.setText(msg);
    }

}
