/*
 * Holds one hair-matching result: the matched hair and merged portrait as strings, a fillbg
 * string, two bitmaps, and top-left coordinates for the hair and the face. Every getter and setter
 * only reads or writes a public field, so direct field access and the accessors behave the same.
 */
package com.evvemex.visualglow.model;

import android.graphics.Bitmap;

/**
 * 同步API 头发匹配实体类
 *
 */
public class MatchHairModel {

    /**
     * 匹配后的发型
     */
    public String zoomhair;

    /**
     * 人像合并后的。
     */
    public String newface;

    public String fillbg;
    /**
     * Exposed through getBitmap and setBitmap, whose names drop the m prefix.
     */
    public Bitmap mBitmap;

    /**
     * Kept apart from mBitmap; each has its own accessor pair.
     */
    public Bitmap hairBitmap;

    /**
     * Plain int coordinates with no unit or origin fixed here; both start at 0 until set.
     */
    public int hairLeftTopX;
    public int hairLeftTopY;
    /**
     * Same form as the hair coordinates and also 0 until set.
     */
    public int faceLeftTopX;
    public int faceLeftTopY;

    public String getZoomhair() {
        return zoomhair;
    }

    public void setZoomhair(String zoomhair) {
        this.zoomhair = zoomhair;
    }

    public String getNewface() {
        return newface;
    }

    public void setNewface(String newface) {
        this.newface = newface;
    }

    public String getFillbg() {
        return fillbg;
    }

    public void setFillbg(String fillbg) {
        this.fillbg = fillbg;
    }

    /**
     * Returns mBitmap, which is null until setBitmap or a direct assignment fills it.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public int getHairLeftTopX() {
        return hairLeftTopX;
    }

    public void setHairLeftTopX(int hairLeftTopX) {
        this.hairLeftTopX = hairLeftTopX;
    }

    public int getHairLeftTopY() {
        return hairLeftTopY;
    }

    public void setHairLeftTopY(int hairLeftTopY) {
        this.hairLeftTopY = hairLeftTopY;
    }

    public int getFaceLeftTopX() {
        return faceLeftTopX;
    }

    public void setFaceLeftTopX(int faceLeftTopX) {
        this.faceLeftTopX = faceLeftTopX;
    }

    public int getFaceLeftTopY() {
        return faceLeftTopY;
    }

    public void setFaceLeftTopY(int faceLeftTopY) {
        this.faceLeftTopY = faceLeftTopY;
    }

    public Bitmap getHairBitmap() {
        return hairBitmap;
    }

    public void setHairBitmap(Bitmap hairBitmap) {
        this.hairBitmap = hairBitmap;
    }
}
