package com.evvemex.visualglow.glide.previewimage;

import android.content.Context;
import android.view.View;

import com.evvemex.visualglow.utils.AppUtil;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.Image.ImageLayoutAdapter;

import java.util.List;

/**
 * Pictures of an image grid; a tap opens the picture browser at the tapped picture.
 */
public class NineImageViewEventAdapter extends ImageLayoutAdapter {

    public NineImageViewEventAdapter(Context context, List<ImageAttr> imageAttrs) {
        super(context, imageAttrs);
    }

    /**
     * Pictures beyond the grid's max size open from its last cell.
     */
    @Override
    public void onImageItemClick(Context context, ImageLayout imageLayout, int position, List<ImageAttr> datas) {
        View view = imageLayout.getChildAt(Math.min(position, imageLayout.getMaxSize() - 1));
        AppUtil.openImageBrowse(context, datas, datas.get(position), view, position);
    }
}
