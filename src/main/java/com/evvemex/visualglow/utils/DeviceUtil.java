/*
 * Reads the phone model and the system brightness settings, and switches brightness to manual or
 * sets its level through Settings.System.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息与系统亮度
 */
public class DeviceUtil {

    /**
     * 手机型号，如"MI 6"
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 系统是否开启了自动亮度
     */
    public static boolean isAutoBrightness(Context context) {
        // A device with no brightness-mode entry counts as manual, so the result is false.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    /**
     * 关闭自动亮度（需要系统设置写权限，没有权限时不改变）
     */
    public static void stopAutoBrightness(Context context) {
        try {
            // Without the write-settings permission putInt throws SecurityException; catching it
            // lets callers go on whether or not the switch took place.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * 设置系统亮度，0~255（需要系统设置写权限，没有权限时不改变）
     */
    public static void setSystemScreenBrightness(Context context, int brightness) {
        try {
            // The value goes to the setting unchanged; this method neither clamps nor checks it.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                    brightness);
        } catch (SecurityException ignored) {
        }
    }
}
