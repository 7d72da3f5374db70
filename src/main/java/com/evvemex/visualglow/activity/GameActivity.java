/*
 * Hosts one web fragment in R.id.fl_root, loading the url extra or a fixed default address when
 * the extra is absent or null.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evvemex.visualglow.R;
import com.zeus.core.manager.BaseActivity;
import com.zeus.core.web.WebFragmentImpl;

public class GameActivity extends BaseActivity {
    private String url;

    @Override
    public Object getLayout() {
        return R.layout.activity_game;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            url = bundle.getString("url");
        }

        if (url == null) {
            url = "http://host.example:10087/assets/ui/email/huodong/index.html#/bisai/1/1?" +
                    "token=TOKEN_PLACEHOLDER&type=shop";
        }
        // If a fragment is already in the container, as after recreation from saved state, it
        // returns early instead of adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_root) != null) {
            return;
        }
        Fragment fragment = WebFragmentImpl.create(url);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View view) {

    }
}
