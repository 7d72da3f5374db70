package com.evvemex.visualglow.filter;

/**
 * Brightness from -1 to 1, 0 leaving the image as it is.
 */
public class HFImageBrightnessFilter extends HFImageFilter {

    private float mBrightness;

    public HFImageBrightnessFilter() {
        this(0.0f);
    }

    public HFImageBrightnessFilter(float brightness) {
        mBrightness = brightness;
    }

    public void setBrightness(float brightness) {
        mBrightness = brightness;
    }
}
