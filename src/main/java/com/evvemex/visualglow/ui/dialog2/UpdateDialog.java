/*
 * An activity shown as an update prompt. It reads the APK URL, version text, change notes, a force
 * flag and a version code from its launch extras, shows them, and either starts UpdateService to
 * download or lets the user dismiss. When fource is 1, the close button is hidden and the back key
 * does nothing. A non-forced close records the skipped version code and the time in shared
 * preferences. Every exit path goes through finishDialog for a fade transition.
 */
package com.evvemex.visualglow.ui.dialog2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.update.UpdateService;
import com.evvemex.visualglow.utils.ActivityUtils;
import com.evvemex.visualglow.utils.SharePreferenceHelper;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.ui.alpha.Button;
import com.zeus.core.ui.alpha.ImageButton;

public class UpdateDialog extends BaseActivity {

    @Bind(R.id.btn_confirm)
    protected Button mBtnConform;
    @Bind(R.id.tv_vision)
    protected TextView mTvVersion;
    @Bind(R.id.tv_content)
    protected TextView mTvContent;
    @Bind(R.id.ib_colose)
    protected ImageButton mIbClose;

    /**
     * apk下载的完整地址
     */
    private String apkUrl;

    private String version;
    private String content;
    /**
     * 是否强制更新  1：强制更新 其他：不强制
     */
    private int fource;

    /**
     * Version code of the offered update; a non-forced close saves it as last_version.
     */
    private int code;

    @Override
    public Object getLayout() {
        return R.layout.dialog_update;
    }

    @Override
    public void onBindView(Bundle bundle) {
        // With no extras, all fields keep their defaults: null strings, and 0 for fource and code,
        // which counts as not forced.
        Bundle bd = getIntent().getExtras();
        if (null != bd) {
            apkUrl = bd.getString("apkUrl");
            version = bd.getString("version");
            content = bd.getString("content");
            fource = bd.getInt("fource");
            code = bd.getInt("code");
        }

        mTvVersion.setText(version);
        mTvContent.setText(content);
        if (fource == 1) {
            mIbClose.setVisibility(View.GONE);
        } else {
            mIbClose.setVisibility(View.VISIBLE);
        }

        mBtnConform.setOnClickListener(this);
        mIbClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Only the download URL goes to the service, and the prompt closes right after
                // starting it.
                Intent intent = new Intent(this, UpdateService.class);
                intent.putExtra("apkUrl", apkUrl);
                startService(intent);
                finishDialog();
                break;
            case R.id.ib_colose:
                // Forced case: closes the prompt and launches MainActivity with an "exit" flag set
                // to true in its bundle.
                if (fource == 1) {
                    finishDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("exit", true);
                    ActivityUtils.launchActivity(this, MainActivity.class, bundle);
                } else {
                    // Saves the version code under last_version and the current time in
                    // milliseconds under last_time. commit writes synchronously before the prompt
                    // closes.
                    SharedPreferences spf = SharePreferenceHelper.getInstance(this)
                            .getSharedPreferences();
                    SharedPreferences.Editor edit = spf.edit();
                    edit.putInt("last_version", code);
                    edit.putLong("last_time", System.currentTimeMillis());
                    edit.commit();
                    finishDialog();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // 强制更新时不允许点击返回键
        if (fource != 1) {
            // The prompt is finished with the fade transition, then the default back handling also
            // runs.
            finishDialog();
            super.onBackPressed();
        }
    }

    /**
     * overridePendingTransition is called right after finish so the fade pair replaces the default
     * exit animation.
     */
    private void finishDialog() {
        finish();
        overridePendingTransition(R.anim.zeus_fade_in, R.anim.zeus_fade_out);
    }
}
