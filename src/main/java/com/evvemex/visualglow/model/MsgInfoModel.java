/*
 * Holds one message entry as nineteen string fields plus a single MsgInfoDetailsModel, with a
 * getter and a setter for each. It mirrors MsgBannerModel's fields but keeps one detail object
 * instead of a list, and it implements neither Parcelable nor Serializable. The empty constructor
 * leaves every field null for a setter-based or reflection-based filler, while the full
 * constructor sets them all at once.
 */
package com.evvemex.visualglow.model;

public class MsgInfoModel {
    /**
     * Leaves every field null; each field must be filled through its setter before its getter
     * returns a value.
     */
    public MsgInfoModel(){

    }
    /**
     * Arguments follow the field declaration order, id through minfo_id and then info. Because
     * nineteen of them are Strings, swapping two at a call site compiles without error and
     * silently stores the values in the wrong fields.
     */
    public MsgInfoModel(String id, String type, String title, String pics, String url, String hids, String hnames, String platform, String start_time, String end_time, String enable_time, String sort, String repeat_cnt, String is_push, String status, String ctime, String utime, String content, String minfo_id,MsgInfoDetailsModel info) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.pics = pics;
        this.url = url;
        this.hids = hids;
        this.hnames = hnames;
        this.platform = platform;
        this.start_time = start_time;
        this.end_time = end_time;
        this.enable_time = enable_time;
        this.sort = sort;
        this.repeat_cnt = repeat_cnt;
        this.is_push = is_push;
        this.status = status;
        this.ctime = ctime;
        this.utime = utime;
        this.content = content;
        this.minfo_id = minfo_id;
        this.info = info;
    }

    private String id;
    private String type;
    private String title;
    private String pics;
    private String url;
    private String hids;
    private String hnames;
    private String platform;
    /**
     * start_time and end_time stay strings here, while MsgDetailsModel keeps them as long, so
     * converting between the two needs a parse that this class does not do.
     */
    private String start_time;
    private String end_time;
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
     * A single detail object, unlike the List held by MsgBannerModel. It is stored and returned by
     * reference, so changes made through getInfo affect this model.
     */
    private MsgInfoDetailsModel info;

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

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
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

    public MsgInfoDetailsModel getInfo() {
        return info;
    }

    /**
     * Setters replace a field without any checks, so null and empty strings are accepted as they
     * are.
     */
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public void setInfo(MsgInfoDetailsModel info) {
        this.info = info;
    }
}
