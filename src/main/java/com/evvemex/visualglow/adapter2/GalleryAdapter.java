package com.evvemex.visualglow.adapter2;

import android.content.Context;

import com.evvemex.visualglow.adapter.FindAdapter;

/**
 * The cells of the gallery strip. Nothing gives it pictures, so it is empty.
 */
public class GalleryAdapter extends FindAdapter {

    public GalleryAdapter(Context context) {
        super(context);
    }
}
