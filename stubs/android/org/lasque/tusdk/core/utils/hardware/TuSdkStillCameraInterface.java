// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the still camera.
package org.lasque.tusdk.core.utils.hardware;

import org.lasque.tusdk.core.seles.SelesContext;

import java.util.List;

/** A still camera with its preview filters (targets). The stand-in never makes one: no camera is available. */
public interface TuSdkStillCameraInterface {
    TuSdkStillCameraAdapter adapter();

    List<SelesContext.SelesInput> targets();

    void startCameraCapture();

    void stopCameraCapture();

    void destroy();

    boolean canSupportFlash();

    void setFlashMode(CameraConfigs.CameraFlash flash);

    void setOutputPictureRatio(float ratio);

    void setPreviewRatio(float ratio);

    void setPreviewEffectScale(float scale);

    void setAutoReleaseAfterCaptured(boolean autoRelease);

    void setUnifiedParameters(boolean unified);

    void setDisableMirrorFrontFacing(boolean disable);

    void setEnableFaceDetection(boolean enable);
}
