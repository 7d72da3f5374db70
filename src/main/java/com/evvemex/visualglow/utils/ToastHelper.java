/*
 * Shows short toasts from any thread by posting them to a main-thread Handler. The context comes
 * from init, or from Zeus.getApp() when init was never called.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zeus.core.Zeus;

/**
 * 全局提示：在主线程显示短提示，可以在任意线程调用
 */
public class ToastHelper {

    private static Context sContext;
    /**
     * Bound to the main looper, so the toast is made on the UI thread whatever thread calls
     * showToast.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * 保存application context；未调用时使用Zeus的application
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 空文本不显示
     */
    public static void showToast(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The context is chosen on the caller's thread when the call is made, not when the post
        // runs.
        final Context context = sContext != null ? sContext : Zeus.getApp();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Toast needs a looper thread, which is why it is created inside the posted
                // Runnable and not by the caller.
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
