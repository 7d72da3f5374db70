/*
 * Works out once, from an activity's display, whether a navigation bar takes up screen space, and
 * keeps the answer in a static flag for later readers.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 系统栏配置：屏幕上是否有虚拟导航栏
 */
public class SystemBarConfig {

    /** 是否有占用屏幕的虚拟导航栏，initInstace之后有效 */
    public static boolean sHasNavigationBar;

    /**
     * 以当前activity的屏幕计算配置：真实尺寸大于可用尺寸时说明导航栏占用了屏幕
     */
    public static void initInstace(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics exists only from API 17. On older devices real equals usable, so the flag
        // is always false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(real);
        } else {
            real = usable;
        }
        // Example: real 1080x1920 and usable 1080x1794 gives true. The width test covers a bar at
        // the side in landscape.
        sHasNavigationBar = real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}
