package com.evvemex.visualglow.bean;

/**
 * A city matching a shop search: its code (id), name and how many shops it has that match.
 */
public class CityBean extends BaseBean {
    private String id;
    private String name;
    private int cnt;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCnt() {
        return cnt;
    }
}
