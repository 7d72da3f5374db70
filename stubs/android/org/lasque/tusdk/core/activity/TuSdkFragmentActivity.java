// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the host activity, whose listener the code implements.
package org.lasque.tusdk.core.activity;

import android.support.v4.app.FragmentActivity;

/** The SDK's host activity; it hands volume keys and pinches to its listener. */
public class TuSdkFragmentActivity extends FragmentActivity {

    public interface TuSdkFragmentActivityEventListener {
        /** A key went down; true when the listener used it. */
        boolean onActivityKeyDispatcher(TuSdkFragmentActivity activity, int keyCode);

        /** A pinch in or out; true when the listener used it. */
        boolean onActivityTouchMotionDispatcher(TuSdkFragmentActivity activity, boolean isZoomIn);
    }
}
