/*
 * Remembers, for each id, the last timestamp recorded for it, so isNew can tell whether an item's
 * current timestamp is later. The map is stored as JSON in a text file. init must run before put,
 * isNew or commit have any effect: it loads the file on a background thread and merges it under
 * entries put in the meantime. commit writes the whole map back on the caller's thread. Before
 * init, isNew reports every id as new, and put and commit do nothing.
 */
package com.evvemex.visualglow.model;

import android.text.TextUtils;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.TxtManager;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;
import com.zeus.core.utils.DateHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CheckNewManager {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static CheckNewManager ourInstance = new CheckNewManager();

    private final String DEFAULT_PATH = BaseConstants.SD_ALBUM_GLOW_PROPERTIES;
    private final String DEFAULT_FILENAME = "checknewhair.txt";
    /**
     * HH is 24-hour in the date pattern, so string times are read in that form.
     */
    private final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private Map<String, Long> manager;
    private TxtManager txtManager;

    private CheckNewManager() {
    }

    public static CheckNewManager getInstance() {
        return ourInstance;
    }

    /**
     * Calling init again replaces the map with an empty one and starts a new file read.
     */
    public void init() {
        // The map starts empty so put and isNew work before the background read finishes; the
        // file contents are then merged under any entries already put.
        manager = new HashMap<>();
        txtManager = new TxtManager(DEFAULT_PATH, DEFAULT_FILENAME);
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                txtManager.init();
                String propertiesContent = txtManager.getContent();
                if (!TextUtils.isEmpty(propertiesContent)) {
                    Map<String, Long> loaded = (Map<String, Long>) GsonHelper.Deserialize(propertiesContent, new TypeToken<Map<String, Long>>() {
                    }.getType());
                    // Locks the same monitor as put, so no entry can be added between merging and
                    // swapping in the loaded map.
                    synchronized (CheckNewManager.this) {
                        if (loaded != null) {
                            // For example, if the file holds a→100 and put(a, 200) ran before the
                            // read ended, putAll leaves a→200 in the result.
                            loaded.putAll(manager);
                            manager = loaded;
                        }
                    }
                }
            }
        });
    }

    public void put(String id, long newTime) {
        synchronized (this) {
            if (manager != null) {
                manager.put(id, newTime);
            }
        }
    }

    public void commit() {
        if (manager != null) {
            // A commit issued while the background load is still running saves only the entries
            // put so far.
            String json = GsonHelper.Serialize(manager);
            if (!TextUtils.isEmpty(json)) {
                txtManager.writeTxt(json);
            }
        }
    }

    public boolean isNew(String id, long newTime) {
        // An id that was never recorded counts as new. For example, with cached time 1000, a
        // newTime of 1000 gives false and 1001 gives true.
        if (manager == null || !manager.containsKey(id)) return true;
        long cacheTime = manager.get(id);
        return cacheTime < newTime ;
    }

    public boolean isNew(String id, String newTimeStr) {
        if (manager == null || !manager.containsKey(id)) return true;
        // The string is parsed with DEFAULT_PATTERN and compared in milliseconds, so cached values
        // must also be epoch milliseconds for the comparison to hold.
        Date date =DateHelper.parseDate(newTimeStr, DEFAULT_PATTERN);
        long cacheTime = manager.get(id);
        long newTime = date.getTime();
        return cacheTime < newTime;
    }

    public boolean isNewParseLong(String id, String newTime){
        // An empty string means "not new", whereas an unknown id with a real timestamp is new. A
        // non-numeric string makes Long.parseLong throw NumberFormatException.
        if(TextUtils.isEmpty(newTime))return false;
        long newTimestamp = Long.parseLong(newTime);
        return isNew(id,newTimestamp);
    }
}
