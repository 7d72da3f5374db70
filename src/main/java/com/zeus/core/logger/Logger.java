/*
 * Static logging facade: each method picks a priority and hands the message to every registered
 * adapter whose isLoggable accepts it, always with a null tag. With no adapters registered, every
 * call does nothing.
 */
package com.zeus.core.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:日志输出（静态门面），日志交给已注册的LogAdapter
 */
public class Logger {

    /**
     * Shared by all callers in registration order; an adapter added twice logs each message twice.
     */
    private static final List<LogAdapter> ADAPTERS = new ArrayList<>();

    public static void addLogAdapter(LogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    public static void log(String message) {
        print(Log.DEBUG, message);
    }

    public static void d(String message) {
        print(Log.DEBUG, message);
    }

    public static void e(String message) {
        print(Log.ERROR, message);
    }

    /**
     * 格式化输出JSON，不是JSON时原样输出
     */
    public static void json(String json) {
        String message = json;
        try {
            // A null json throws NullPointerException here; it is caught, so null goes to the
            // adapters as the message.
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException | NullPointerException ignored) {
            // 原样输出
        }
        print(Log.DEBUG, message);
    }

    private static void print(int priority, String message) {
        for (LogAdapter adapter : ADAPTERS) {
            if (adapter.isLoggable(priority, null)) {
                adapter.log(priority, null, message);
            }
        }
    }
}
