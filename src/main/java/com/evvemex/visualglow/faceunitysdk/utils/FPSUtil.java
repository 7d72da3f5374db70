package com.evvemex.visualglow.faceunitysdk.utils;

import android.os.SystemClock;
import android.util.Log;

/** Frame-rate meter: logs the frames per second of the calls to fps, once a second. */
public class FPSUtil {
    private static final String TAG = "FPSUtil";

    private static int sFrames;
    private static long sStart;

    /** Counts one frame of tag; each second logs "tag fps: n". */
    public static synchronized void fps(String tag) {
        long now = SystemClock.elapsedRealtime();
        if (sStart == 0) {
            sStart = now;
        }
        sFrames++;
        if (now - sStart >= 1000) {
            Log.d(TAG, tag + " fps: " + (sFrames * 1000f / (now - sStart)));
            sFrames = 0;
            sStart = now;
        }
    }

    /** Starts counting afresh, e.g. after a pause. */
    public static synchronized void reset() {
        sFrames = 0;
        sStart = 0;
    }
}
