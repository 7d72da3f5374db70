/*
 * Works like PaletteMainModel but adds a third int, colorResId, so one entry carries a background
 * id, a text resource id and a color resource id. The no-argument constructor leaves all three at
 * 0, which is never a valid Android resource id and so marks them as unset.
 */
package com.evvemex.visualglow.model;

public class PaletteSecondModel {
    private int bgId;
    private int textResId;
    private int colorResId;

    public PaletteSecondModel() {
    }

    public PaletteSecondModel(int bgId, int textResId, int colorResId) {
        this.bgId = bgId;
        this.textResId = textResId;
        this.colorResId = colorResId;
    }

    public int getBgId() {
        return bgId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public int getColorResId() {
        return colorResId;
    }
}
