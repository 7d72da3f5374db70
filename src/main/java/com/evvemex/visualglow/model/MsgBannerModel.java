/*
 * Holds one banner entry as nineteen string fields plus a list of MsgInfoDetailsModel items, and
 * lets Android carry it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always be edited together. Both constructors set every field, and the
 * plain getters and setters read and replace fields without copying them.
 */
package com.evvemex.visualglow.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MsgBannerModel implements Parcelable {

    private String id;
    private String type;
    private String title;
    private String pics;
    private String url;
    private String hids;
    private String hnames;
    private String platform;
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
     * Stored by reference: setInfo and the full constructor keep the caller's list as it is, so
     * later changes to that list show through getInfo.
     */
    private List<MsgInfoDetailsModel> info;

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

    public void setInfo(List<MsgInfoDetailsModel> info) {
        this.info = info;
    }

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

    public List<MsgInfoDetailsModel> getInfo() {
        return info;
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen strings from id to minfo_id, then the info list. The Parcel constructor
     * reads by position, so adding, removing or reordering a field here without the same change
     * there shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.pics);
        dest.writeString(this.url);
        dest.writeString(this.hids);
        dest.writeString(this.hnames);
        dest.writeString(this.platform);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.enable_time);
        dest.writeString(this.sort);
        dest.writeString(this.repeat_cnt);
        dest.writeString(this.is_push);
        dest.writeString(this.status);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.content);
        dest.writeString(this.minfo_id);
        // The list is written last so the reader can take it after all the strings; each element
        // is written through its own writeToParcel.
        dest.writeTypedList(this.info);
    }

    /**
     * Sets every field from its matching argument, in declaration order; info is stored as given,
     * not copied.
     */
    public MsgBannerModel(String id, String type, String title, String pics, String url, String hids, String hnames, String platform, String start_time, String end_time, String enable_time, String sort, String repeat_cnt, String is_push, String status, String ctime, String utime, String content, String minfo_id, List<MsgInfoDetailsModel> info) {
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

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, reading the nineteen strings
     * in written order; a null string written there comes back as null.
     */
    public MsgBannerModel(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.pics = in.readString();
        this.url = in.readString();
        this.hids = in.readString();
        this.hnames = in.readString();
        this.platform = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.enable_time = in.readString();
        this.sort = in.readString();
        this.repeat_cnt = in.readString();
        this.is_push = in.readString();
        this.status = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.content = in.readString();
        this.minfo_id = in.readString();
        // A fresh list is created before reading, so info on a parcelled copy is always a non-null
        // ArrayList owned by this instance rather than the sender's list.
        this.info = new ArrayList<MsgInfoDetailsModel>();
        in.readTypedList(this.info, MsgInfoDetailsModel.CREATOR);
    }

    /**
     * Android uses this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size, so size 3
     * gives three null slots.
     */
    public static final Creator<MsgBannerModel> CREATOR = new Creator<MsgBannerModel>() {
        @Override
        public MsgBannerModel createFromParcel(Parcel source) {
            return new MsgBannerModel(source);
        }

        @Override
        public MsgBannerModel[] newArray(int size) {
            return new MsgBannerModel[size];
        }
    };
}
