package com.evvemex.visualglow.event;

/**
 * 退出登录事件
 */
public class LogoutEvent {
}
