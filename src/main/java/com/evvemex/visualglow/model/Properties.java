/*
 * Keeps a process-wide list of per-file PropertiesModel entries and stores it as JSON text in one
 * file through TxtManager. The single instance from getInstance needs init called first. init
 * creates the empty list and the TxtManager, then loads the file on a worker thread. A temporary
 * entry can be staged with setTempProperties, then appended and written out by saveTempProperties.
 * Lookups search the list by file name and return the first match's detail.
 */
package com.evvemex.visualglow.model;

import android.text.TextUtils;

import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.utils.FileHelper;
import com.evvemex.visualglow.utils.GsonHelper;
import com.evvemex.visualglow.utils.TxtManager;
import com.evvemex.visualglow.utils.thread.ExecutorHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Properties {
    private final String DEFAULT_PATH = BaseConstants.SD_ALBUM_GLOW_PROPERTIES;
    private final String DEFAULT_FILENAME = "glowproperties.txt";
    /**
     * Declared volatile so the list swapped in by the loader thread is visible to other threads;
     * add and the loader both lock on this instance before touching it.
     */
    private volatile List<PropertiesModel> properties;
    private PropertiesModel tempProperties;//临时的属性

    private TxtManager txtManager;

    /**
     * 初始化文件
     */
    public void init() {
        properties = new ArrayList<>();
        // txtManager exists only after init, so commit, saveTempProperties and remove depend on
        // init having run.
        txtManager = new TxtManager(DEFAULT_PATH, DEFAULT_FILENAME);
        // The file is read on a worker thread. properties keeps the empty list above unless the
        // file has content, in which case the parsed list replaces it, keeping entries added meanwhile.
        ExecutorHelper.execute(new Runnable() {
            @Override
            public void run() {
                txtManager.init();
                String propertiesContent = txtManager.getContent();
                if (!TextUtils.isEmpty(propertiesContent)) {
                    Type type = new TypeToken<List<PropertiesModel>>() {
                    }.getType();
                    List<PropertiesModel> loaded = (List<PropertiesModel>) GsonHelper.Deserialize(propertiesContent, type);
                    synchronized (Properties.this) {
                        if (loaded != null) {
                            // File entries come first and entries added meanwhile follow them. For
                            // example, two entries on file and one added before loading finishes
                            // give a list of three in that order.
                            loaded.addAll(properties);
                            properties = loaded;
                        }
                    }
                }
            }
        });
    }

    private Properties() {
    }

    public static Properties getInstance() {
        return instance;
    }

    private static Properties instance = new Properties();

    /**
     * 设置临时的属性
     */
    public void setTempProperties(PropertiesModel tempProperties) {
        this.tempProperties = tempProperties;
    }

    /**
     * 保存临时属性
     */
    public void saveTempProperties() {
        // tempProperties is not cleared after saving, so a second call appends the same entry
        // again; clearTempProterties resets it.
        if (tempProperties != null) {
            add(tempProperties);
            commit();
        }
    }

    /**
     * 获取临时属性
     */
    public PropertiesDetialModel getTempProperties() {
        return tempProperties == null ? null : tempProperties.propertiesDetail;
    }

    public void clearTempProterties() {
        if (tempProperties != null) {
            tempProperties = null;
        }
    }

    /**
     * Ignores a null entry, and any call made before init while the list is still null; duplicate
     * entries are accepted.
     */
    public synchronized void add(PropertiesModel pro) {
        if (pro != null && properties != null)
            properties.add(pro);
    }

    /**
     * Serializes the whole list and rewrites the file; an empty serialization leaves the file as
     * it was.
     */
    public void commit() {
        String propertiesContent = GsonHelper.Serialize(properties);
        if (!TextUtils.isEmpty(propertiesContent)) {
            txtManager.writeTxt(propertiesContent);
        }
    }

    /**
     * Returns the detail of the first entry whose fileName equals the given name, or null when
     * none matches or the list is empty.
     */
    public PropertiesDetialModel getFilePropertiesDetail(String fileName) {
        if (properties != null && !properties.isEmpty()) {
            for (PropertiesModel property : properties) {
                if (property.fileName.equals(fileName)) {
                    return property.propertiesDetail;
                }
            }
        }
        return null;
    }

    /**
     * 从固定路径获取文件的属性
     *
     * @param fullFilePath 文件全路径
     * @return 文件属性
     */
    public PropertiesDetialModel getFilePropertiesDetailFromFixedPath(String fullFilePath) {
        if (!TextUtils.isEmpty(fullFilePath)) {
            // Only the whole file name taken from the path is compared, so two paths ending in the
            // same file name map to one entry.
            String fileName = FileHelper.getFileWholeName(fullFilePath);
            if (!properties.isEmpty() && !TextUtils.isEmpty(fileName)) {
                for (PropertiesModel property : properties) {
                    if (property.fileName.equals(fileName)) {
                        return property.propertiesDetail;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Removal relies on PropertiesModel.equals, which needs an equal fileName and the very same
     * detail object, since PropertiesDetialModel does not override equals. The remaining list is
     * then written out.
     */
    public void remove(PropertiesModel pro) {
        if (pro != null) {
            properties.remove(pro);
            String propertiesContent = GsonHelper.Serialize(properties);
            if (propertiesContent != null) {
                txtManager.writeTxt(propertiesContent);
            }
        }
    }

    public List<PropertiesModel> getProperties() {
        return properties;
    }


    @Override
    public String toString() {
        return "Properties{" +
                "properties=" + properties.toString() +
                '}';
    }
}
