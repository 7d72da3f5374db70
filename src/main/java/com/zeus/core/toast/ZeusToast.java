/*
 * Static helpers that show short toasts through Toasty, using Zeus.getApp() as context and doing
 * nothing when it returns null. Overloads taking an int resolve it as a string resource first.
 * showInCenter changes a static gravity field on Toasty, so it affects later toasts from every
 * caller. debug shows a normal toast only in debug mode.
 */
package com.zeus.core.toast;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.widget.Toast;

import com.zeus.core.Zeus;

/**
 * Description:Toast弹窗
 */
public class ZeusToast {

    /**
     * Only true changes the gravity; false leaves the current setting, and nothing in this class
     * restores it.
     */
    public static void showInCenter(boolean isResult) {
        if (isResult) {
            Toasty.gravty = Gravity.CENTER;
        }
    }


    public static void success(CharSequence message) {
        if (Zeus.getApp() != null) {
            Toasty.success(Zeus.getApp(), message, Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void success(int message) {
        if (Zeus.getApp() != null) {
            // getString throws Resources.NotFoundException for an unknown id; the null check does
            // not cover that.
            Toasty.success(Zeus.getApp(), Zeus.getApp().getString(message), Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void error(CharSequence message) {
        if (Zeus.getApp() != null) {
            Toasty.error(Zeus.getApp(), message, Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void error(int message) {
        if (Zeus.getApp() != null) {
            Toasty.error(Zeus.getApp(), Zeus.getApp().getString(message), Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void info(CharSequence message) {
        if (Zeus.getApp() != null) {
            Toasty.info(Zeus.getApp(), message, Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void warn(CharSequence message) {
        if (Zeus.getApp() != null) {
            Toasty.warning(Zeus.getApp(), message, Toast.LENGTH_SHORT, true).show();
        }
    }

    public static void show(CharSequence message) {
        if (Zeus.getApp() != null) {
            // The plain variant that BaseActivity and BaseFragment toasts go through.
            Toasty.normal(Zeus.getApp(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int message) {
        if (Zeus.getApp() != null) {
            Toasty.normal(Zeus.getApp(), Zeus.getApp().getString(message), Toast.LENGTH_SHORT).show();
        }
    }


    public static void show(CharSequence message, @DrawableRes int iconRes) {
        if (Zeus.getApp() != null) {
            // The icon is loaded from the application's resources, so an invalid id throws before
            // any toast appears.
            Drawable drawable = Zeus.getApp().getResources().getDrawable(iconRes);
            Toasty.normal(Zeus.getApp(), message, drawable).show();
        }
    }

    /**
     * 仅在debug模式下显示toast
     *
     * @param message
     */
    public static void debug(CharSequence message) {
        if (Zeus.isDebugModel()) {
            // Delegates to show, so it inherits the null-app check.
            show(message);
        }
    }

}
