// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the listener of its screens' errors.
package org.lasque.tusdk.modules.components;

import android.support.v4.app.Fragment;

public interface TuSdkComponentErrorListener {
    void onComponentError(Fragment component, Object data, ComponentErrorType error);
}
