/*
 * Callback with a single method that hands three float values to its implementer.
 */
package com.evvemex.visualglow.model;

/**
 * @Description 旋转回调监听
 */
public interface OnRotateListener {
    void onRotate(float r, float x, float y);
}
