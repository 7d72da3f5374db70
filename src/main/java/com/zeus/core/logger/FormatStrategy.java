/*
 * Contract for formatting and writing one log entry at a priority.
 */
package com.zeus.core.logger;

/**
 * Description:日志记录策略
 */
public interface FormatStrategy {
    void log(int priority, String tag, String message);
}
