package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.manager.BaseActivity;

/**
 * Applying for a feature (专题), opened from the feature page of FindActivity when signed in. The
 * application itself is not in the project: the screen shows its title only.
 */
public class ApplyFeatureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_feature;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().setTitle(getString(R.string.title_apply_feature));
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
