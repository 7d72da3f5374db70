/*
 * One lazily created wrapper around the app's default SharedPreferences. Callers either read
 * through getSharedPreferences or write single values with the static putObject.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认的SharedPreferences（与com.zeus.core.utils.SPUtils同一个文件）。
 * putObject是静态的，写入最近一次getInstance所取得的实例。
 */
public class SharePreferenceHelper {

    /**
     * Set once by the first getInstance and never replaced.
     */
    private static SharePreferenceHelper sInstance;
    private final SharedPreferences mSharedPreferences;

    private SharePreferenceHelper(Context context) {
        // Keeps the application context, so the singleton holds no reference to the caller's
        // activity.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized SharePreferenceHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharePreferenceHelper(context);
        }
        return sInstance;
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * 按值的类型写入（Integer、Boolean），其他值按字符串写入。
     * 须先调用过getInstance。
     */
    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = sInstance.mSharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Long, Float and other types are stored as text, so 5L is saved as "5" and must be
            // read back with getString. A null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit blocks until the write is on disk.
        editor.commit();
    }
}
