/*
 * Holds a hair bitmap and a line bitmap; there is no constructor taking them, so both stay null
 * until their setters are called.
 */
package com.evvemex.visualglow.events;

import android.graphics.Bitmap;

public class HairEvent {
    private Bitmap hairBitmap;
    private Bitmap lineBitmap;
    public Bitmap getHairBitmap() {
        return hairBitmap;
    }

    public void setHairBitmap(Bitmap hairBitmap) {
        this.hairBitmap = hairBitmap;
    }

    public Bitmap getLineBitmap() {
        return lineBitmap;
    }

    public void setLineBitmap(Bitmap lineBitmap) {
        this.lineBitmap = lineBitmap;
    }
}
