// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: running work on the main thread or a worker.
package org.lasque.tusdk.core.utils;

import android.os.Handler;
import android.os.Looper;

/** Main-thread posting and worker threads. */
public final class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadHelper() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
