/*
 * Shows the activity_camera_pic layout and keeps the display on while it is open. It binds no
 * views and adds no data loading or click handling of its own beyond what BaseActivity provides.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evvemex.visualglow.R;
import com.zeus.core.manager.BaseActivity;

/**
 * 类描述：拍照
 */
public class CameraPicActivity extends BaseActivity {

    @Override
    public Object getLayout() {
        return R.layout.activity_camera_pic;
    }

    @Override
    public void onBeforeSetContentView(Bundle savedInstanceState) {
        super.onBeforeSetContentView(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }

}
