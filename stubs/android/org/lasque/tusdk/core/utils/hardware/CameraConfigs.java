// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: camera settings.
package org.lasque.tusdk.core.utils.hardware;

public final class CameraConfigs {
    private CameraConfigs() {
    }

    public enum CameraFlash {
        Off, On
    }

    public enum CameraFacing {
        Back, Front
    }
}
