/*
 * Keys for the shared configuration map in ZeusConfigurator.
 */
package com.zeus.core.app;

/**
 * ZeusConfigKeys的枚举类
 *
 */
public enum ZeusConfigKeys {

    DEBUG_HOST,
    RELEASE_HOST,
    APPLICATION,
    DEBUG_MODEL,
    CLICK_INTERVAL_TIME
}
