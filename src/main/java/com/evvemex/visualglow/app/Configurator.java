package com.evvemex.visualglow.app;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * App-wide map for handing objects (bitmaps, ids) between screens. A missing key reads as null.
 */
public final class Configurator {
    private static final HashMap<Object, Object> CONFIGS = new HashMap<>();

    private Configurator() {
    }

    private static class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    public static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    public Object getConfig(Object key) {
        return CONFIGS.get(key);
    }

    public void setConfig(Object key, Object value) {
        CONFIGS.put(key, value);
    }

    public void removeConfig(Object key) {
        CONFIGS.remove(key);
    }

    /**
     * The face photo stored under FACE_BITMAP, or null.
     */
    public Bitmap getCacheBitmap() {
        return (Bitmap) CONFIGS.get(ConfigKeys.FACE_BITMAP);
    }

    /**
     * Drops the held bitmaps (FACE_BITMAP and RESOUCE_BITMAP).
     */
    public void clearBitmapCache() {
        CONFIGS.remove(ConfigKeys.FACE_BITMAP);
        CONFIGS.remove(ConfigKeys.RESOUCE_BITMAP);
    }

    public String getActivityId() {
        return (String) CONFIGS.get(ConfigKeys.ACTIVITY_ID);
    }

    public String getItemId() {
        return (String) CONFIGS.get(ConfigKeys.ITEM_ID);
    }
}
