/*
 * Shows a two-button campaign notice in its own layout; either button closes it, and only the join
 * button then opens HallowmasActivity from the owning activity.
 */
package com.evvemex.visualglow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.HallowmasActivity;
import com.evvemex.visualglow.utils.AppUtil;

/**
 * Announces the running hairstyle campaign: 去看看 opens the campaign's list, 关闭 closes it.
 */
public class HallowmasDialog extends Dialog implements View.OnClickListener {
    private final Activity mActivity;

    public HallowmasDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        mActivity = activity;
        // Must come before the findViewById calls, which search this layout.
        setContentView(R.layout.dialog_hallowmas);
        findViewById(R.id.btn_join).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs first for both buttons, so the dialog is gone before any launch.
        dismiss();
        if (v.getId() == R.id.btn_join) {
            AppUtil.launchActivityZoom(mActivity, HallowmasActivity.class);
        }
    }
}
