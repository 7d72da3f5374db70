/*
 * Holds one message entry with the same fields as MsgBannerModel except the nested info list. It
 * is Serializable, so it can be carried wherever Java serialization is accepted. Unlike the other
 * message models, start_time and end_time are long values rather than strings, so callers get them
 * as numbers without parsing.
 */
package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * Every field is a String or a long, both of which serialize natively, so instances serialize
 * without extra handling.
 */
public class MsgDetailsModel implements Serializable {

    private String id;
    private String type;
    private String title;
    private String pics;
    private String url;
    private String hids;
    private String hnames;
    private String platform;
    /**
     * Being primitives, start_time and end_time read 0 when never set, whereas the string fields
     * read null.
     */
    private long start_time;
    private long end_time;
    private String enable_time;
    private String sort;
    private String repeat_cnt;
    private String is_push;
    private String status;
    private String ctime;
    private String utime;
    private String content;
    private String minfo_id;

    /**
     * Start and end times are stored as plain longs; nothing here checks their range or that start
     * comes before end.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHids(String hids) {
        this.hids = hids;
    }

    public void setHnames(String hnames) {
        this.hnames = hnames;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


    public void setEnable_time(String enable_time) {
        this.enable_time = enable_time;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setRepeat_cnt(String repeat_cnt) {
        this.repeat_cnt = repeat_cnt;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMinfo_id(String minfo_id) {
        this.minfo_id = minfo_id;
    }

    /**
     * Getters return the stored references directly, so a field that was never set returns null.
     */
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPics() {
        return pics;
    }

    public String getUrl() {
        return url;
    }

    public String getHids() {
        return hids;
    }

    public String getHnames() {
        return hnames;
    }

    public String getPlatform() {
        return platform;
    }

    public String getEnable_time() {
        return enable_time;
    }

    public String getSort() {
        return sort;
    }

    public String getRepeat_cnt() {
        return repeat_cnt;
    }

    public String getIs_push() {
        return is_push;
    }

    public String getStatus() {
        return status;
    }

    public String getCtime() {
        return ctime;
    }

    public String getUtime() {
        return utime;
    }

    public String getContent() {
        return content;
    }

    public String getMinfo_id() {
        return minfo_id;
    }
}
