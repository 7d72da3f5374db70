// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the still camera on the Camera2 API.
package org.lasque.tusdk.core.utils.hardware;

/** The camera on android.hardware.camera2; the stand-in has no implementation, so none is made. */
public abstract class TuSdkStillCamera2 implements TuSdkStillCameraInterface {
}
