package com.evvemex.visualglow.utils;

import com.evvemex.visualglow.utils.log.LogUtils;

/**
 * The older screens' debug log: hands on to LogUtils.
 */
public class LogUtil {

    public static void log(String msg) {
        LogUtils.d(msg);
    }
}
