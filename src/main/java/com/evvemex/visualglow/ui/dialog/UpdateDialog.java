/*
 * Shows an app-update prompt using the apkUrl, version, content, fource and code intent extras.
 * Confirm starts UpdateService with the APK URL and closes. A fource value of 1 makes the update
 * forced: a fixed message replaces the content, the close icon is hidden and back presses are
 * ignored. Otherwise closing records the offered version code and the time in shared preferences.
 */
package com.evvemex.visualglow.ui.dialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.HFImageCameraActivity;
import com.evvemex.visualglow.annotation.InjectRes;
import com.evvemex.visualglow.annotation.OnClick;
import com.evvemex.visualglow.base.BaseActivity;
import com.evvemex.visualglow.update.UpdateService;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;

@InjectRes(R.layout.dialog_update)
public class UpdateDialog extends BaseActivity {

    @OnClick
    TextView tv_confirm;
    @OnClick
    ImageView iv_colose;
    TextView tv_vision, tv_content;
    private String apkUrl;
    private String version;
    private String content;
    private int fource;
    private int code;

    @Override
    protected void onCreateFinish() {
        // Without extras the strings stay null and the ints 0, which counts as not forced.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            apkUrl = bundle.getString("apkUrl");
            version = bundle.getString("version");
            content = bundle.getString("content");
            fource = bundle.getInt("fource");
            code = bundle.getInt("code");
        }
        tv_vision.setText(version);
        // 1 means forced: the fixed tip replaces the server content.
        if (fource == 1) {
            tv_content.setText(getString(R.string.tips_fource_update));
            iv_colose.setVisibility(View.GONE);
        } else {
            tv_content.setText(content);
            iv_colose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void singleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent(this, UpdateService.class);
                intent.putExtra("apkUrl", apkUrl);
                // Only the URL is passed; the dialog closes right after starting the service.
                startService(intent);
                finishDialog();
                break;
            case R.id.iv_colose:
                if (fource == 1) {
                    finishDialog();
                    Bundle bundle = new Bundle();
                    // Launches HFImageCameraActivity with the boolean "exit" set to true.
                    bundle.putBoolean("exit",true);
                    ActivityUtils.launchActivity(this, HFImageCameraActivity.class, bundle);
                } else {
                    SharedPreferences sharedPreferences = SharePreferenceHelper.getInstance(this)
                            .getSharedPreferences();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stores the offered code under last_version and the current time in
                    // milliseconds under last_time; commit writes synchronously.
                    editor.putInt("last_version", code);
                    editor.putLong("last_time", System.currentTimeMillis());
                    editor.commit();
                    finishDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In forced mode back presses are ignored entirely.
        if (fource != 1) {
            finishDialog();
            super.onBackPressed();
        }
    }

    private void finishDialog() {
        finish();
        // Must follow finish so the popup animations apply to this closing transition.
        overridePendingTransition(R.anim.popup_in, R.anim.popup_out);
    }
}
