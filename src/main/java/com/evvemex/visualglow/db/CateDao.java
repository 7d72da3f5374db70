/*
 * Maps one browsed hair category row for LitePal, which supplies save and query through
 * DataSupport. DatabaseManager keeps count as a tally per cateId.
 */
package com.evvemex.visualglow.db;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * <b>类描述：</b>CateDao 浏览过的发型分类<br>
 */
public class CateDao extends DataSupport{

    /**
     * Declared non-null and unique, so the column allows one row per cateId, which is why
     * updateHairCate updates an existing row instead of saving again.
     */
    @Column(nullable = false, unique = true)
    private String cateId;
    private int count;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
