// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: context helpers.
package org.lasque.tusdk.core.utils;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The app's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
