/*
 * Keeps two process-wide facts for other screens: a flag that the main screens set themselves, and
 * a weak reference to the newest MainActivity. The reference is filled and cleared by lifecycle
 * callbacks registered in onCreate.
 */
package com.evvemex.visualglow.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evvemex.visualglow.activity.MainActivity;

import java.lang.ref.WeakReference;

/**
 * Application基类：记录主页面是否在运行（推送打开的页面关闭时据此决定是否回到首页）
 */
public class BaseApplication extends Application {

    /** 主页面(MainActivity / MainProxyActivity)是否已启动，由它们在创建和销毁时设置 */
    private static boolean sIsMainBoot = false;

    /**
     * Weak, so a finished activity can still be garbage collected; it starts holding null, so
     * getMainActivity returns null until a MainActivity is created.
     */
    private static WeakReference<Activity> sMainActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        // 跟踪MainActivity实例，供getMainActivity使用
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainActivity) {
                    // A later MainActivity replaces an earlier one, so the newest instance created
                    // is the one held.
                    sMainActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the one held, so destroying an older
                // MainActivity after a newer one was created keeps the newer one.
                if (sMainActivity.get() == activity) {
                    sMainActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static boolean isMainBoot() {
        return sIsMainBoot;
    }

    public static void setIsMainBoot(boolean isMainBoot) {
        sIsMainBoot = isMainBoot;
    }

    /**
     * 正在运行的MainActivity，没有时为null
     */
    public static Activity getMainActivity() {
        return sMainActivity.get();
    }
}
