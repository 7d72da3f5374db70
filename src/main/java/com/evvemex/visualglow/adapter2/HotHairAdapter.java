package com.evvemex.visualglow.adapter2;

import android.content.Context;

import com.evvemex.visualglow.adapter.FindAdapter;

/**
 * The cells of the hot hairstyles strip. Nothing gives it hairstyles, so it is empty.
 */
public class HotHairAdapter extends FindAdapter {

    public HotHairAdapter(Context context) {
        super(context);
    }
}
