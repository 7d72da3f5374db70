package com.zeus.core.Image;

import android.content.Context;

import java.util.List;

/**
 * Feeds an ImageLayout: the images to show, the cell views and what a tap on a cell does.
 */
public abstract class ImageLayoutAdapter {

    private final List<ImageAttr> mImageAttrs;

    /**
     * The context is the one the layout lives in; cells are created with ImageLayout's own.
     */
    public ImageLayoutAdapter(Context context, List<ImageAttr> imageAttrs) {
        mImageAttrs = imageAttrs;
    }

    /**
     * A tap on cell position; datas holds all images, also those beyond the layout's max size.
     */
    public abstract void onImageItemClick(Context context, ImageLayout imageLayout, int position, List<ImageAttr> datas);

    public List<ImageAttr> getImageAttrs() {
        return mImageAttrs;
    }

    public ImageViewWrapper generateImageView(Context context) {
        return new ImageViewWrapper(context);
    }
}
