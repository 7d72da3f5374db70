/*
 * Converts dip to pixels by screen density; at density 1.5, 10dip gives 15.5, truncated to 15.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /**
     * dip转px，四舍五入
     */
    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
