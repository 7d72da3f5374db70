/*
 * Picks a camera size from a list of supported sizes: either the one whose width-to-height ratio
 * lies nearest the screen proportion, or the one with the most pixels.
 */
package com.evvemex.visualglow.utils;

import android.app.Activity;
import android.hardware.Camera;

import java.util.List;

/****************************************
 * 功能说明: 数学统计相关工具类
 ******************************************/

public class MathUtils {

    /**
     * 获取最适合设置给相机的尺寸
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizeList, Activity activity) {
        Camera.Size optimalSize = null;
        if ((sizeList == null) || (sizeList.isEmpty())) {
            return optimalSize;
        }
        double targetRatio = AndroidUtils.getScreenProportion(activity);
        // -1 marks that no size has been seen yet, since real differences are never negative. The
        // strict < means ties keep the earlier size. Example: with a target of 16/9, sizes 640x480
        // (diff about 0.44) and 1920x1080 (diff 0) give 1920x1080.
        double minDiff = -1;
        for (Camera.Size item : sizeList) {
            double ratio = (double) item.width * 1.0 / (double) item.height;
            double diff = Math.abs(targetRatio - ratio);
            if ((minDiff == -1) || (diff < minDiff)) {
                optimalSize = item;
                minDiff = diff;
            }
        }
        return optimalSize;
    }

    /**
     * 获取最大分辨率
     */
    public static Camera.Size getMaxResolution(List<Camera.Size> sizeList, Activity activity) {
        if ((sizeList == null) || (sizeList.isEmpty())) {
            return null;
        }

        int max = -1;
        Camera.Size optimalSize = null;
        for (Camera.Size item : sizeList) {
            // Compares the area width*height. The strict < keeps the first of equal areas, and
            // 1280x720 (921600) loses to 1920x1080 (2073600).
            if (max < item.width * item.height) {
                optimalSize = item;
                max = item.width * item.height;
            }
        }
        return optimalSize;
    }
}
