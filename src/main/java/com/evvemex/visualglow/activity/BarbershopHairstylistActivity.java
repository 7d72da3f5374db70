/*
 * Screen that shows a title bar and a grid view, and sets the title to the hairstylist list string
 * once the layout is bound.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.widget.TitleBar;

/**
 * Clicks and data loading have empty handlers here, so the screen only shows its title.
 */
public class BarbershopHairstylistActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    protected TitleBar mTitleBar;
    @Bind(R.id.gv_hairstylist)
    protected GridView mGvHairstylist;

    @Override
    public int getLayoutId() {
        return R.layout.activity_barbershop_hairstylist;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.title_hairstylelist));
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
