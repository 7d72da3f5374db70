package com.evvemex.visualglow.utils;

import com.evvemex.visualglow.utils.log.LogUtils;

/**
 * The older share code's debug log: hands on to LogUtils.
 */
public class LogHelper {

    public static void log(String msg) {
        LogUtils.d(msg);
    }
}
