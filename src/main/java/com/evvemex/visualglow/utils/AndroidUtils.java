/*
 * Wraps display metrics, resource lookups, asset decoding and media-scanner broadcasts in static
 * helpers, and builds a log prefix that names the calling class, method and line. Conversions
 * without a context read Resources.getSystem(), so they follow the device display rather than a
 * per-context override; the context variants read that context's own metrics.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.evvemex.visualglow.app.BaseConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 屏幕尺寸、单位换算、多媒体扫描等与系统相关的小工具
 */
public class AndroidUtils {

    /**
     * dp转px，使用系统的屏幕密度，不需要context
     */
    public static float dp2px(float dp) {
        // Example: at density 3.0, 16 dp gives 48.0 px; the result is not rounded, so rounding is
        // left to the caller.
        return dp * getDensity();
    }

    /**
     * dp转px，使用context所在资源的屏幕密度
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * sp转px，使用系统的字体缩放密度
     */
    public static float sp2px(float sp) {
        // scaledDensity includes the user's font size setting, so 14 sp can come out larger than
        // 14 dp in pixels.
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * 屏幕密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        // The metrics reflect the current orientation, so width and height swap when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕长边与短边之比，与相机尺寸(横向，宽/高)比较用，例如1920x1080为1.78
     */
    public static double getScreenProportion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // Example: 720 x 1440 gives 2.0 in either orientation, because the long side is always
        // divided by the short side.
        return (double) longSide / shortSide;
    }

    /**
     * 系统导航栏高度，系统没有该尺寸时为0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // A zero id means the system defines no such dimension, which gives the 0 result.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 从assets读取图片，读取失败时为null
     */
    public static Bitmap getImageFromAssetsFile(String fileName, Context context) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            // decodeStream returns null for data it cannot decode, so null can come from here as
            // well as from the IOException branch.
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 通知多媒体库扫描一个文件
     */
    public static void sendFileScanBroadcast(Context context, String filePath) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }

    /**
     * 通知多媒体库扫描一个目录及其中的文件
     */
    public static void sendDirScanBroadcast(Context context, String dirPath) {
        File dir = new File(dirPath);
        // The folder and each regular file directly inside it get one broadcast apiece; subfolders
        // are not entered.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dir)));
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, and the loop is then
        // skipped.
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                }
            }
        }
    }

    /**
     * 日志前缀：按BaseConstants.sClassDebug / sMethodDebug给出调用LogUtils的类名、方法名和行号，都关闭时为空串
     */
    public static String getCurrentDebug() {
        if (!BaseConstants.sClassDebug && !BaseConstants.sMethodDebug) {
            return "";
        }
        // [0]getStackTrace [1]getCurrentDebug [2]LogUtils.x [3]调用者
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length < 4) {
            return "";
        }
        // Index 3 is the right frame only when this method is called directly from the LogUtils
        // method the caller used; any extra wrapper layer shifts it.
        StackTraceElement caller = stack[3];
        StringBuilder sb = new StringBuilder("[");
        if (BaseConstants.sClassDebug) {
            String cls = caller.getClassName();
            // Keeps the simple name after the last dot; a nested class keeps its $ suffix.
            sb.append(cls.substring(cls.lastIndexOf('.') + 1));
        }
        if (BaseConstants.sMethodDebug) {
            if (BaseConstants.sClassDebug) {
                sb.append('.');
            }
            sb.append(caller.getMethodName()).append(':').append(caller.getLineNumber());
        }
        // Example with both flags on: "[MainActivity.onCreate:42] ".
        return sb.append("] ").toString();
    }
}
