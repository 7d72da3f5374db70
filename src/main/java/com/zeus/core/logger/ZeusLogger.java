package com.zeus.core.logger;

/**
 * Description:旧名称的日志门面，与Logger共用同一组LogAdapter
 */
public class ZeusLogger extends Logger {
}
