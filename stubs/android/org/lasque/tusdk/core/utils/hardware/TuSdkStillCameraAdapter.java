// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the still camera's view settings and states.
package org.lasque.tusdk.core.utils.hardware;

/** The settings of a camera's view (the stand-in never makes a camera, so none is applied). */
public interface TuSdkStillCameraAdapter {
    enum CameraState {
        StateStarted
    }

    void setRegionRatio(float ratio);

    void setFocusTouchView(int layoutId);

    void setEnableLongTouchCapture(boolean enable);

    void setDisableFocusBeep(boolean disable);

    void setDisableContinueFoucs(boolean disable);

    void setOutputImageData(boolean output);

    void setDisableCaptureSound(boolean disable);

    void setDisplayGuideLine(boolean display);

    void setEnableFilterConfig(boolean enable);
}
