package com.evvemex.visualglow.glide.previewimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.Image.ImageLayoutAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Images of a NineImageView; a tap opens them in the picture browser at the tapped one, each
 * image with its cell's size and window position (images beyond the max size take the last
 * cell's).
 */
public class NineImageViewEventAdapter extends ImageLayoutAdapter {

    public NineImageViewEventAdapter(Context context, List<ImageAttr> imageAttrs) {
        super(context, imageAttrs);
    }

    @Override
    public void onImageItemClick(Context context, ImageLayout imageLayout, int position, List<ImageAttr> datas) {
        for (int i = 0; i < datas.size(); i++) {
            ImageAttr attr = datas.get(i);
            View view = imageLayout.getChildAt(Math.min(i, imageLayout.getChildCount() - 1));
            attr.width = view.getWidth();
            attr.height = view.getHeight();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            attr.left = location[0];
            attr.top = location[1];
        }
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_attr", (Serializable) datas);
        bundle.putInt("cur_position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
