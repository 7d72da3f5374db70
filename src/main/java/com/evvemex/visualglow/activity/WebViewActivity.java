package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evvemex.visualglow.manager.Const;

/**
 * The older screens' web page: WebActivity, opened with the extras wv_url and wv_title (wv_back,
 * the label of the back button, has no place in WebActivity's title bar).
 */
public class WebViewActivity extends WebActivity {

    @Override
    public void onBindView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra(Const.URL_KEY, intent.getStringExtra("wv_url"));
        intent.putExtra(Const.TITLE_KEY, intent.getStringExtra("wv_title"));
        super.onBindView(savedInstanceState);
    }
}
