// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the still camera on the Camera API.
package org.lasque.tusdk.core.utils.hardware;

import android.hardware.Camera;

/** The camera on android.hardware.Camera; the stand-in has no implementation, so none is made. */
public abstract class TuSdkStillCamera implements TuSdkStillCameraInterface {
    public abstract Camera inputCamera();

    public abstract Camera.Parameters inputCameraParameters();
}
