/*
 * Shows a full-screen camera view by hosting a CameraFragment in the fl_root container. Before the
 * content view is set, it keeps the screen on and asks for immersive mode with the navigation bar
 * hidden. onBindView then hands the launching intent's extras to the fragment as its arguments, so
 * whatever callers put there reaches the fragment; CollectActivity, for example, passes the tapped
 * item under "data".
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.fragment.CameraFragment;
import com.zeus.core.manager.BaseActivity;

/**
 * 类描述：相机
 */
public class CameraActivity extends BaseActivity {

    @Override
    public Object getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    public void onBeforeSetContentView(Bundle savedInstanceState) {
        super.onBeforeSetContentView(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        Fragment cameraFragment = new CameraFragment();
        cameraFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_root, cameraFragment).commit();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }

}
