/*
 * Contract for the output of one log message by priority and tag.
 */
package com.zeus.core.logger;

/**
 * Description:日志打印策略
 */
public interface LogStrategy {
    void log(int priority, String tag, String message);
}
