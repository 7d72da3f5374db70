/*
 * Pairs a per-priority, per-tag check with a sink for log entries.
 */
package com.zeus.core.logger;

/**
 * Description:日志适配器
 */
public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);

}
