/*
 * Activity whose getLayout returns null and whose other three overrides are empty, so it sets up
 * no views, loads no data and handles no clicks.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import com.zeus.core.manager.BaseActivity;

public class ConformPicActivity extends BaseActivity {

    @Override
    public Object getLayout() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
