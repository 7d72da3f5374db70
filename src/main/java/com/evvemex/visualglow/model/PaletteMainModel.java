/*
 * Pairs a background id with a text resource id for one palette entry; the no-argument constructor
 * leaves both at 0.
 */
package com.evvemex.visualglow.model;

public class PaletteMainModel {
    private int bgId;
    private int textResId;

    public PaletteMainModel() {
    }

    public PaletteMainModel(int bgId, int textResId) {
        this.bgId = bgId;
        this.textResId = textResId;
    }

    public int getBgId() {
        return bgId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }
}
