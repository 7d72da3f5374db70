package com.evvemex.visualglow.bean;

/**
 * A feedback message. position is "right" for the user's own messages; piccon_thumb is a
 * comma-separated list of picture URLs.
 */
public class FeedbackBean extends BaseBean {
    private String id;
    private String cdate;
    private String content;
    private String piccon_thumb;
    private String position;
    private UserBean userinfo;

    public String getId() {
        return id;
    }

    public String getCdate() {
        return cdate;
    }

    public String getContent() {
        return content;
    }

    public String getPiccon_thumb() {
        return piccon_thumb;
    }

    public String getPosition() {
        return position;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }
}
