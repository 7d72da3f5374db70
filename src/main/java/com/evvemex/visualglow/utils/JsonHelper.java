/*
 * Wraps one lazily built Gson instance that turns objects into JSON text and JSON text back into
 * objects, with both deserializers returning null instead of throwing when parsing fails.
 */
package com.evvemex.visualglow.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Json序列化/反序列化类
 */
public class JsonHelper {
    private static Gson gson = null;

    /**
     * 获取Gson对象
     */
    private static Gson getGson() {
        // The null check runs once outside the lock and again inside it, so only the first callers
        // contend and later calls return the shared instance directly.
        if (null == gson) {
            synchronized (JsonHelper.class) {
                if (null == gson)
                    gson = new GsonBuilder().create();
            }
        }
        return gson;
    }

    /**
     * 序列化
     * 将一个对象转换成Json
     */
    public static String Serialize(Object data) {
        return getGson().toJson(data);
    }

    /**
     * 反序列化
     * 将Json转换成指定类的对象，解析失败时返回null
     */
    public static <T> T Deserialize(String str, Class<T> type) {
        T o = null;
        try {
            // Any parsing exception is swallowed, leaving o null.
            o = getGson().fromJson(str, type);
        } catch (Exception e) {
        }
        return o;
    }

    /**
     * 反序列化
     * 将Json转换成对象 此方法将 结合 TypeToken 使用.
     * ta.getType()
     */
    public static <T> T Deserialize(String str, java.lang.reflect.Type type) {
        T o = null;
        try {
            o = getGson().fromJson(str, type);
        } catch (Exception e) {
        }
        return o;
    }


}
