/*
 * Holds the framework's settings in one static map, keyed mostly by ZeusConfigKeys, and fills it
 * through chained with/enable calls on a lazily created singleton. The setters only store values,
 * and getConfiguration reads them back, throwing when a key is absent. enableStrictMode and
 * enableLeakCanary read DEBUG_MODEL and APPLICATION, so those entries must be in the map before
 * either call, or it throws NullPointerException. enableLogger both records the LOG_PRINT flag and
 * registers a log adapter with Logger.
 */
package com.zeus.core.config;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.zeus.core.logger.FormatStrategy;
import com.zeus.core.logger.Logger;
import com.zeus.core.logger.PrettyFormatStrategy;
import com.zeus.core.logger.ZeusLogAdapter;
import com.zeus.core.manager.StrictModeManger;

import java.util.HashMap;

/**
 * 说明： Zeus配置类.
 */

public final class ZeusConfigurator {
    /**
     * Static rather than per instance, so every caller of getZeusConfigs or getConfiguration sees
     * the same map.
     */
    private static final HashMap<Object, Object> ZEUS_CONFIGS = new HashMap<>();
    private ZeusConfigurator() {}

        /**
         * 私有构造静态内部类单例管理类.
         */
        private static class Holder{
            /**
             * Holder idiom: the JVM creates INSTANCE only when getInstance first touches Holder,
             * and class initialization guarantees this happens once.
             */
            private static final ZeusConfigurator INSTANCE = new ZeusConfigurator();
        }

        public static ZeusConfigurator getInstance(){
            return Holder.INSTANCE;
        }

        /**
         * Returns the live map itself, so entries put through it, such as keys without a setter
         * here, are visible to getConfiguration.
         */
        public final HashMap<Object, Object> getZeusConfigs(){
            return ZEUS_CONFIGS;
        }

        /**
         * 设置DEBUG HOST.
         * @param host DEBUG HOST
         * @return  this
         */
        public final ZeusConfigurator withDebugHost(String host){
            ZEUS_CONFIGS.put(ZeusConfigKeys.DEBUG_HOST,host);
            return this;
        }

        /**
         * 设置生产环境的HOST.
         * @param host  RELEASE HOST
         * @return  this
         */
        public final ZeusConfigurator withReleaseHost(String host){
            ZEUS_CONFIGS.put(ZeusConfigKeys.RELEASE_HOST,host);
            return this;
        }

        public final ZeusConfigurator withAppClient(String url){
            ZEUS_CONFIGS.put(ZeusConfigKeys.APP_CLIENT,url);
            return this;
        }

        /**
         * Stored as a boxed Long, so readers must expect Long, not Integer, from getConfiguration.
         */
        public final ZeusConfigurator withClickIntervalTime(long time){
            ZEUS_CONFIGS.put(ZeusConfigKeys.CLICK_INTERVAL_TIME,time);
            return this;
        }

        public final ZeusConfigurator withWxAppId(String appId){
            ZEUS_CONFIGS.put(ZeusConfigKeys.WX_APP_ID,appId);
            return this;
        }

        public final ZeusConfigurator withWxAppSecret(String appSecret){
            ZEUS_CONFIGS.put(ZeusConfigKeys.WX_APP_SECRET,appSecret);
            return this;
        }


        /**
         * Strict mode
         */
        public final ZeusConfigurator enableStrictMode(){
            // The cast unboxes a Boolean; if DEBUG_MODEL was never stored, getConfiguration throws
            // before this check runs.
            if ((boolean)getConfiguration(ZeusConfigKeys.DEBUG_MODEL)){
                StrictModeManger.setStrictMode();
            }
            return this;
        }

        /**
         * 不在分析进程中时安装LeakCanary.
         */
        public final ZeusConfigurator enableLeakCanary(){
            // LeakCanary runs its heap analysis in a separate process; installing is skipped there
            // so that only the app's own process is watched.
            if (!LeakCanary.isInAnalyzerProcess((Application)getConfiguration(ZeusConfigKeys.APPLICATION))){
                LeakCanary.install((Application)getConfiguration(ZeusConfigKeys.APPLICATION));
            }
            return this;
        }

        public final ZeusConfigurator enableLogger(boolean isPrintLog){
            FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true)  // Whether to show thread info or not
                    .methodCount(1)         // How many method line to show
                    .methodOffset(0)        // Hides internal method calls up to offset
                    .tag("Debug")   // Custom tag for each log
                    .build();
            // Records the print flag in the shared map; the adapter below is added whatever the
            // flag's value is.
            ZEUS_CONFIGS.put(ZeusConfigKeys.LOG_PRINT,isPrintLog);
            Logger.addLogAdapter(new ZeusLogAdapter(formatStrategy));
            return this;
        }


        @SuppressWarnings("SuspiciousMethodCalls")
        public final<T>  T getConfiguration(Object key) {
            // Unchecked cast to the type the caller expects; a wrong expectation fails with
            // ClassCastException at the call site, not here.
            T value =  (T)ZEUS_CONFIGS.get(key);
            // A missing key and a key stored as null are treated alike; e.g.
            // getConfiguration(WX_APP_ID) before withWxAppId throws "WX_APP_ID IS NULL".
            if (value == null) {
                    throw new NullPointerException(key.toString() + " IS NULL");
            }
            return value;
        }
}
