/*
 * Shows every shop image passed in the "image_attr" extra, with no network loading of its own. The
 * list is read from the intent bundle and handed to a NineImageView set to list display through a
 * NineImageViewEventAdapter.
 */
package com.evvemex.visualglow.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.zeus.core.Image.ImageAttr;
import com.evvemex.visualglow.glide.NineImageView.NineImageView;
import com.evvemex.visualglow.glide.previewimage.NineImageViewEventAdapter;
import com.evvemex.visualglow.manager.BaseActivity;

import java.util.List;

public class ShopMorePicsActivity extends BaseActivity {
    @Bind(R.id.images)
    protected NineImageView images;
    private List<ImageAttr> imageAttrs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_more_pics;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().setTitle(getString(R.string.title_shop_pics)).showBottomLine();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras imageAttrs stays null and is passed to the adapter as is.
            imageAttrs = (List<ImageAttr>) bundle.getSerializable("image_attr");
        }
        // Integer.MAX_VALUE keeps the view's size cap from cutting the list short.
        images.setMaxSize(Integer.MAX_VALUE);
        images.setMode(1);
        images.setIsList(true);
        images.setAdapter(new NineImageViewEventAdapter(this, imageAttrs));
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }
}
