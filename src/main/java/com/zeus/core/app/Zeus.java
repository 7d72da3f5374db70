/*
 * Keeps process-wide app state. Lifecycle callbacks, registered in init, track live activities and
 * hold a weak reference to the activity that was most recently created, started or resumed. Every
 * config getter and setter reads or writes the single map owned by ZeusConfigurator. Call init
 * before getApp, isDebugModel or getApiHost, because getConfiguration throws NullPointerException
 * for any key with no value. getClickIntervalTime and getApiHost also need values set first
 * through the configurator's withClickIntervalTime and withDebugHost/withReleaseHost.
 */
package com.zeus.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Zeus框架工具类
 *
 * Zeus使用注册机制，只单纯的记录一些全局配置及数据
 *
 */
public final class Zeus {

    /**
     * 栈顶Activity的WeakReference
     */
    public static WeakReference<Activity> topActivityWeakRef;

    /**
     * APP的所有Activity
     */
    public static List<Activity> activities = new LinkedList<>();

    /**
     * ActivityLifecycleCallbacks对象
     */
    private static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        /**
         * APP每次创建了一个Activity,调用此方法
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The list only grows here and shrinks on destruction, so it holds each activity
            // created after init and not yet destroyed. Activities created before registration are
            // never listed.
            activities.add(activity);
            // Creation, start and resume each mark the activity as top, so the reference follows
            // whichever activity last reached one of these states.
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivityWeakRef(activity);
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

        @Override
        public void onActivityDestroyed(Activity activity) {
            // If exitApp already removed this activity, remove finds nothing and the list is
            // unchanged.
            activities.remove(activity);
        }
    };

    /**
     * 设置当前APP在前台的Activity的WeakReference
     *
     * @param activity 当前Activity
     */
    private static void setTopActivityWeakRef(Activity activity) {
        //弱引用为空或未指向当前Activity时，就把弱引用指向当前Activity
        if (topActivityWeakRef == null || !activity.equals(topActivityWeakRef.get())) {
            // A weak reference lets a destroyed activity be garbage collected. get() can then
            // return null, which fails the equals check and so replaces the reference on the next
            // call.
            topActivityWeakRef = new WeakReference<>(activity);
        }
    }

    /**
     * 初始化框架
     *
     * @param application 当前Application
     * @param isDebug     当前是不是Debug模式
     * @return ZeusConfigurator对象
     */
    public static final ZeusConfigurator init(Application application, boolean isDebug) {
        ZeusConfigurator.getInstance()
                .getZeusConfigs()
                .put(ZeusConfigKeys.APPLICATION, application);
        application.registerActivityLifecycleCallbacks(callbacks);

        ZeusConfigurator.getInstance()
                .getZeusConfigs()
                .put(ZeusConfigKeys.DEBUG_MODEL, isDebug);

        //Fragmentation库初始化
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE) // 悬浮球显示 SHAKE：摇一摇唤出  NONE：隐藏
                .debug(isDebug)
                .handleException(new ExceptionHandler() {
                    // The empty handler drops every exception Fragmentation hands to it.
                    @Override
                    public void onException(Exception e) {

                    }
                })
                .install();

        // APPLICATION and DEBUG_MODEL are stored before this returns, so the chained
        // enableLeakCanary and enableStrictMode calls can read them.
        return ZeusConfigurator.getInstance();
    }

    /**
     * 在Zeus内部获App，省去传总实例和context用
     *
     * @return Application
     */
    public static final Application getApp() {
        // Throws NullPointerException before init, because getConfiguration rejects missing
        // values.
        return (Application) getConfig(ZeusConfigKeys.APPLICATION);
    }

    /**
     * 关闭APP所有Activity并退出
     */
    public static void exitApp() {
        // Walking from the last index down means remove(i) never shifts an element not yet
        // visited, so the newest activities finish first.
        List<Activity> activityList = activities;
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            // finish() only schedules destruction. When onActivityDestroyed later runs, the entry
            // is already gone.
            activity.finish();
            activityList.remove(i);
        }
        System.exit(0);
    }

    /**
     * 获取当前是否是Debug模式的标记位，省去传总实例和context用
     *
     * @return Boolean
     */
    public static final Boolean isDebugModel() {
        // A missing key throws here rather than returning null or false.
        return (Boolean) getConfig(ZeusConfigKeys.DEBUG_MODEL);
    }

    /**
     * 点击事件时间间隔毫秒数，单位毫秒
     *
     * @return long
     */
    public static final long getClickIntervalTime() {
        // withClickIntervalTime stores a long, which autoboxes to Long, so this cast and unboxing
        // succeed once that value is set.
        return (Long) getConfig(ZeusConfigKeys.CLICK_INTERVAL_TIME);
    }

    /**
     * 获取用于网络请求的API域名，需先在配置文中文件设置Debug和Release的地址
     *
     * @return 用于网络请求的API域名
     */
    public static final String getApiHost() {
        // Only the host for the current mode must exist. For example, after init(app, true) this
        // reads DEBUG_HOST, and RELEASE_HOST may be absent.
        return isDebugModel() ? (String) Zeus.getConfig(ZeusConfigKeys.DEBUG_HOST) : (String) Zeus.getConfig(ZeusConfigKeys.RELEASE_HOST);
    }

    /**
     * 创建一条Zeus框架配置项
     *
     * @param key   配置项的key
     * @param value 配置项的value
     */
    public static final void setConfig(Object key, Object value) {
        // Replaces any existing value for the key. A null value is stored, but getConfig then
        // throws for that key.
        ZeusConfigurator.getInstance().getZeusConfigs().put(key, value);
    }

    /**
     * 获取框架中的配置项
     *
     * @param key 配置项的key
     * @return Object
     */
    public static final Object getConfig(Object key) {
        return ZeusConfigurator.getInstance().getConfiguration(key);
    }

    /**
     * 移除一条Zeus框架配置项
     *
     * @param key 要移除项的key
     */
    public static final void removeConfig(Object key) {
        ZeusConfigurator.getInstance().getZeusConfigs().remove(key);
    }
}
