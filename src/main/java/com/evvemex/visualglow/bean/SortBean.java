package com.evvemex.visualglow.bean;

/**
 * A sort option: key is sent back as the sort param, name is shown.
 */
public class SortBean extends BaseBean {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
