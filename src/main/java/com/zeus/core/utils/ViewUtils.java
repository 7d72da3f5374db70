/*
 * Reads screen sizes from the application's display metrics, converts dp to pixels, sets a color's
 * alpha, and ends or continues an adapter's load-more after a page arrives.
 */
package com.zeus.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zeus.core.Zeus;
import com.zeus.core.adapter.BaseQuickAdapter;

/**
 * Description:尺寸、屏幕与列表相关的视图工具
 */
public class ViewUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Zeus.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Zeus.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Zeus.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实高度，包括导航栏
     */
    public static int getRealHeight() {
        WindowManager windowManager = (WindowManager) Zeus.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes system decorations such as the navigation bar, unlike
        // getScreenHeight.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 给颜色设置透明度，alpha取0到1
     */
    public static int setColorAlpha(int color, float alpha) {
        // Alpha is clamped to 0..1 and then rounded: 0.5 gives round(127.5) = 128, and 2 gives
        // 255.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 分页加载后：已是最后一页时结束加载更多，否则本次加载完成
     */
    public static void checkIfHavaMoreData(int page, int totalPage, BaseQuickAdapter adapter) {
        // RefreshLayout.bindData calls this after every page. Page 3 of 3 ends load-more, while
        // page 2 of 3 marks the current load as done so that the next one can start. A totalPage
        // of 0 also ends load-more.
        if (page >= totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
