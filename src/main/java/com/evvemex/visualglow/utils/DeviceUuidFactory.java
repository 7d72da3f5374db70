/*
 * Gives the app one device UUID that stays the same across launches. init first looks for an id
 * saved in a private preferences file. If there is none, it hashes ANDROID_ID, or draws a random
 * UUID, and saves the result. getUuid runs init lazily, so callers may skip init, but both paths
 * need a Context the first time.
 */
package com.evvemex.visualglow.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备唯一编号：由ANDROID_ID生成（取不到或是已知的重复值时随机生成），首次生成后保存，之后不再变化
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** 部分2.2机型共用的错误ANDROID_ID */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    /**
     * Created eagerly, so getInstance needs no lock.
     */
    private static final DeviceUuidFactory sInstance = new DeviceUuidFactory();
    /**
     * volatile so the unsynchronized null check in getUuid sees a UUID that init set under the
     * lock on another thread.
     */
    private volatile UUID mUuid;

    private DeviceUuidFactory() {
    }

    public static DeviceUuidFactory getInstance() {
        return sInstance;
    }

    /**
     * 读取或生成并保存编号；已初始化时不做任何事
     */
    public synchronized void init(Context context) {
        // Checked again under the lock: two threads can both pass the check in getUuid, and only
        // the first should generate and save an id.
        if (mUuid != null) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String saved = prefs.getString(PREFS_DEVICE_ID, null);
        if (saved != null) {
            // A saved id always wins, so the value stays fixed even if ANDROID_ID changes later.
            mUuid = UUID.fromString(saved);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID uuid;
        if (androidId != null && !BAD_ANDROID_ID.equals(androidId)) {
            try {
                // A name-based UUID (MD5 of the bytes), so the same ANDROID_ID always maps to the
                // same UUID.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                uuid = UUID.randomUUID();
            }
        } else {
            uuid = UUID.randomUUID();
        }
        // commit writes synchronously, so the id is on disk before any caller can read it.
        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        mUuid = uuid;
    }

    /**
     * 设备编号，如"0f8fad5b-d9cb-469f-a165-70867728950e"；未初始化时先初始化
     */
    public String getUuid(Context context) {
        if (mUuid == null) {
            init(context);
        }
        return mUuid.toString();
    }
}
