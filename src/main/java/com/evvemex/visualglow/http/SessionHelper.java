/*
 * Keeps one session key in a static field, which stays null until set.
 */
package com.evvemex.visualglow.http;

/**
 * 保存服务器返回的会话Cookie
 */
public class SessionHelper {

    private static String sessionKey;

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }
}
