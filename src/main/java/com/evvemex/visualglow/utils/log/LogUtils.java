/*
 * Each method writes one message at its own Android log level, with the tag "hy" and the output of
 * AndroidUtils.getCurrentDebug() in front of it. Nothing is logged while BaseConstants.sIsDebug is
 * false, but the caller still builds the message string.
 */
package com.evvemex.visualglow.utils.log;

import android.util.Log;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.utils.AndroidUtils;

public class LogUtils {

    public static void i(String msg) {
        if (BaseConstants.sIsDebug) {
            Log.i("hy", AndroidUtils.getCurrentDebug() + msg);
        }
    }

    public static void d(String msg) {
        if (BaseConstants.sIsDebug) {
            Log.d("hy", AndroidUtils.getCurrentDebug() + msg);
        }
    }

    public static void v(String msg) {
        if (BaseConstants.sIsDebug) {
            Log.v("hy", AndroidUtils.getCurrentDebug() + msg);
        }
    }

    public static void w(String msg) {
        if (BaseConstants.sIsDebug) {
            Log.w("hy", AndroidUtils.getCurrentDebug() + msg);
        }
    }

    public static void e(String msg) {
        if (BaseConstants.sIsDebug) {
            Log.e("hy", AndroidUtils.getCurrentDebug() + msg);
        }
    }

}
