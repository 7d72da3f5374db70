package com.evvemex.visualglow.adapter.multi;

import com.zeus.core.adapter.entity.MultiItemEntity;

/**
 * One row of the feedback chat. Item types: 1 left text, 2 left picture, 3 right text, 4 right
 * picture. sendState is what SendStateView shows for the user's own rows (0 sending, 1 failed,
 * 2 sent); send marks a row the user just sent; time is the already formatted label or null.
 */
public class FeedbackMultipleItem implements MultiItemEntity {
    private int itemType;
    private String id;
    private String time;
    private String content;
    private String avatar;
    private String picUrl;
    private boolean send;
    private int sendState;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }
}
