/*
 * Carries a success flag and three bitmaps named model, hair and line, each with a getter and a
 * setter.
 */
package com.evvemex.visualglow.event;

import android.graphics.Bitmap;

public class PoseHairEvent {
    private boolean isSuccess;
    private Bitmap model;
    private Bitmap hair;
    private Bitmap line;

    /**
     * The three Bitmap parameters share one type, so swapping two of them at a call site compiles
     * without any error; keep the model, hair, line order.
     */
    public PoseHairEvent(boolean isSuccess, Bitmap model, Bitmap hair, Bitmap line) {
        this.isSuccess = isSuccess;
        this.model = model;
        this.hair = hair;
        this.line = line;
    }

    public Bitmap getModel() {
        return model;
    }

    public void setModel(Bitmap model) {
        this.model = model;
    }

    public Bitmap getHair() {
        return hair;
    }

    public void setHair(Bitmap hair) {
        this.hair = hair;
    }

    public Bitmap getLine() {
        return line;
    }

    public void setLine(Bitmap line) {
        this.line = line;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
