/*
 * Builds styled toasts: each public method picks a background colour and calls custom, which
 * replaces the toast's view with a padded white-text TextView on a rounded coloured background,
 * optionally with a left icon. The shared static gravty, when non-zero, places every toast built
 * afterwards. The toast is returned without being shown, so callers must call show().
 */
package com.zeus.core.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Description:带样式的Toast，成功、错误、提示、警告各有底色
 */
public class Toasty {

    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");

    /**
     * 所有Toast共用的位置，0表示系统默认位置
     */
    public static int gravty = 0;

    public static Toast normal(Context context, CharSequence message, int duration) {
        return custom(context, message, null, NORMAL_COLOR, duration);
    }

    public static Toast normal(Context context, CharSequence message, Drawable icon) {
        return custom(context, message, icon, NORMAL_COLOR, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, null, ERROR_COLOR, duration);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, null, INFO_COLOR, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, null, SUCCESS_COLOR, duration);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, null, WARNING_COLOR, duration);
    }

    private static Toast custom(Context context, CharSequence message, Drawable icon, int color, int duration) {
        // makeText is used only to get a Toast with the duration set; its default view is replaced
        // below.
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        // The padding is 12dp in pixels; at density 2.0 that gives 24px vertical padding, 48px
        // horizontal padding and a 48px corner radius.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setTextColor(Color.WHITE);
        view.setText(message);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(padding * 2);
        view.setBackgroundDrawable(background);
        // Bounds must be set for setCompoundDrawables to draw the icon; the icon uses its own
        // intrinsic size.
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            view.setCompoundDrawables(icon, null, null, null);
            view.setCompoundDrawablePadding(padding);
        }
        toast.setView(view);
        // Zero keeps the system's default placement; the offsets are always zero.
        if (gravty != 0) {
            toast.setGravity(gravty, 0, 0);
        }
        return toast;
    }
}
