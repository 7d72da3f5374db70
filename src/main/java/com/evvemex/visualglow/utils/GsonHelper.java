package com.evvemex.visualglow.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON to and from objects with one shared Gson.
 */
public class GsonHelper {
    private static final Gson GSON = new Gson();

    public static String Serialize(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null or malformed JSON, or JSON that does not fit type.
     */
    public static <T> T Deserialize(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
