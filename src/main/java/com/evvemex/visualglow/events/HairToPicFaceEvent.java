/*
 * Carries the result of putting hair on a face picture: a code, a success flag, a face bitmap and
 * a match model. All four fields have setters, so a receiver can change a shared instance after it
 * is built.
 */
package com.evvemex.visualglow.events;

import android.graphics.Bitmap;

import com.evvemex.visualglow.model.MatchHairModel;

public class HairToPicFaceEvent {
    /**
     * The false initializer is always overwritten, since the four-argument constructor is the only
     * way to build an instance.
     */
    private boolean isSuccess = false;
    private int code;
    private Bitmap faceBitmap;
    private MatchHairModel matchHairModel;

    /**
     * Code comes before the flag here, while MatchHairEvent takes its model first and its code
     * second.
     */
    public HairToPicFaceEvent(int code, boolean isSuccess, Bitmap faceBitmap, MatchHairModel matchHairModel) {
        this.code = code;
        this.isSuccess = isSuccess;
        this.faceBitmap = faceBitmap;
        this.matchHairModel = matchHairModel;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public Bitmap getFaceBitmap() {
        return faceBitmap;
    }

    public void setFaceBitmap(Bitmap faceBitmap) {
        this.faceBitmap = faceBitmap;
    }

    public MatchHairModel getMatchHairModel() {
        return matchHairModel;
    }

    public void setMatchHairModel(MatchHairModel matchHairModel) {
        this.matchHairModel = matchHairModel;
    }
}
