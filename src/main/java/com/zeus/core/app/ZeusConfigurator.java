package com.zeus.core.app;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.zeus.core.logger.FormatStrategy;
import com.zeus.core.logger.PrettyFormatStrategy;
import com.zeus.core.logger.ZeusLogAdapter;
import com.zeus.core.logger.ZeusLogger;
import com.zeus.core.manager.StrictModeManger;

import java.util.HashMap;

/**
 * 配置类
 */
public final class ZeusConfigurator {
    //用于存储配置信息的Map
    private static final HashMap<Object, Object> ZEUS_CONFIGS = new HashMap<>();

    private ZeusConfigurator() {
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created once, lazily and thread-safely, on the
     * first getInstance() call.
     */
    private static class Holder {
        private static final ZeusConfigurator INSTANCE = new ZeusConfigurator();
    }

    public static ZeusConfigurator getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the live static map, not a copy, so every write through it is seen by all readers.
     */
    public final HashMap<Object, Object> getZeusConfigs() {
        return ZEUS_CONFIGS;
    }

    /**
     * 设置Debug域名
     *
     * @param domain Debug域名
     * @return ZeusConfigurator对象
     */
    public final ZeusConfigurator withDebugHost(String domain) {
        ZEUS_CONFIGS.put(ZeusConfigKeys.DEBUG_HOST, domain);
        return this;
    }

    /**
     * 设置Release域名
     *
     * @param domain Release域名
     * @return ZeusConfigurator对象
     */
    public final ZeusConfigurator withReleaseHost(String domain) {
        ZEUS_CONFIGS.put(ZeusConfigKeys.RELEASE_HOST, domain);
        return this;
    }

    /**
     * 设置点击事件的间隔毫秒，单位毫秒
     *
     * @param second 间隔时间
     * @return ZeusConfigurator对象
     */
    public final ZeusConfigurator withClickIntervalTime(long second) {
        // Despite the parameter name, the value is in milliseconds. BaseDelegate compares it
        // directly with differences of System.currentTimeMillis().
        ZEUS_CONFIGS.put(ZeusConfigKeys.CLICK_INTERVAL_TIME, second);
        return this;
    }

    /**
     * 开启StrictMode
     *
     * @return ZeusConfigurator
     */
    public final ZeusConfigurator enableStrictMode() {
        // Throws NullPointerException if Zeus.init has not stored DEBUG_MODEL, so this must be
        // called after init.
        if ((boolean) getConfiguration(ZeusConfigKeys.DEBUG_MODEL)) {
            StrictModeManger.setStrictMode();
        }
        return this;
    }

    /**
     * LeakCanary是一款用于检测内存泄露的框架,步骤如下：导入依赖的包，在初始化方法中get实例并install
     *
     * @return ZeusConfigurator
     */
    public final ZeusConfigurator enableLeakCanary() {
        // LeakCanary runs its analysis in a separate process, and installing there as well is
        // skipped.
        if (!LeakCanary.isInAnalyzerProcess(getConfiguration(ZeusConfigKeys.APPLICATION))) {
            LeakCanary.install(getConfiguration(ZeusConfigKeys.APPLICATION));
        }
        return this;
    }

    /**
     * 初始化Logger
     *
     * @return ZeusConfigurator
     */
    public final ZeusConfigurator initLogger() {
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // Whether to show thread info or not
                .methodCount(1)         // How many method line to show
                .methodOffset(0)        // Hides internal method calls up to offset
                .tag("Debug")   // Custom tag for each log
                .build();
        ZeusLogger.addLogAdapter(new ZeusLogAdapter(formatStrategy));
        return this;
    }

    /**
     * 获取配置项
     *
     * @param key 配置项的key
     * @param <T> 泛型类型
     * @return Object
     */
    public final <T> T getConfiguration(Object key) {
        final Object value = ZEUS_CONFIGS.get(key);
        // A null value and an absent key are treated alike: both throw, and the message names the
        // key.
        if (value == null) {
            throw new NullPointerException(key.toString() + " IS NULL");
        }
        return (T) ZEUS_CONFIGS.get(key);
    }
}
