package com.evvemex.visualglow.event;

/**
 * 登录成功事件
 */
public class LoginEvent {
}
