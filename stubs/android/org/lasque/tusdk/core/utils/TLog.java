// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: its log.
package org.lasque.tusdk.core.utils;

import android.util.Log;

/** Error log lines under the tag TuSdk. */
public final class TLog {
    private static final String TAG = "TuSdk";

    private TLog() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e, String msg) {
        Log.e(TAG, msg, e);
    }
}
