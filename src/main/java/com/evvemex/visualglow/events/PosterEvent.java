/*
 * Carries one poster bitmap, set in the constructor and read through its getter.
 */
package com.evvemex.visualglow.events;

import android.graphics.Bitmap;

public class PosterEvent {
    private Bitmap posterBitmap;
    public PosterEvent(Bitmap posterBitmap){
        this.posterBitmap = posterBitmap;
    }

    public Bitmap getPosterBitmap() {
        return posterBitmap;
    }
}
