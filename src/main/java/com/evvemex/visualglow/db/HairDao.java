/*
 * Maps one clicked-hair row for LitePal. DatabaseManager keeps it with one row per hairId, a click
 * count, and the last click time in milliseconds from System.currentTimeMillis.
 */
package com.evvemex.visualglow.db;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * <b>类描述：</b>HairDao 点击过的发型<br>
 */
public class HairDao extends DataSupport {

    /**
     * Non-null and unique, so the column allows one row per hairId, which is why updateHair
     * changes an existing row instead of saving a second one.
     */
    @Column(nullable = false, unique = true)
    private String hairId;
    private long lastUseTime;
    private int count;

    public String getHairId() {
        return hairId;
    }

    public void setHairId(String hairId) {
        this.hairId = hairId;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
