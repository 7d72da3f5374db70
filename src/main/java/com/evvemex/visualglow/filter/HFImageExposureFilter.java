package com.evvemex.visualglow.filter;

/**
 * Exposure in stops, 0 leaving the image as it is.
 */
public class HFImageExposureFilter extends HFImageFilter {

    private float mExposure;

    public void setExposure(float exposure) {
        mExposure = exposure;
    }
}
