/*
 * Maps one hair track row for LitePal: a unique hairId and the milliseconds when it was last
 * recorded, which getTracks sorts on, newest first.
 */
package com.evvemex.visualglow.db;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * <b>类描述：</b>TrackDao 发型足迹<br>
 */
public class TrackDao extends DataSupport {

    /**
     * Unique and non-null, so updateTrack refreshes time on an existing row rather than adding a
     * new one.
     */
    @Column(nullable = false, unique = true)
    private String hairId;
    private long time;

    public String getHairId() {
        return hairId;
    }

    public void setHairId(String hairId) {
        this.hairId = hairId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
