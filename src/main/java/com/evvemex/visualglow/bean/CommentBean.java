/*
 * Holds one post comment as the server sends it, behind getters only, with no setters.
 */
package com.evvemex.visualglow.bean;

/**
 * A comment on a post; pid > 0 makes it a reply to to_user_nickname.
 */
public class CommentBean extends BaseBean {
    private String id;
    private int pid;
    private String content;
    private String ctime;
    /**
     * The author has both an avatar and a nickname, while the reply target has only a nickname.
     */
    private String from_user_avatar;
    private String from_user_nickname;
    private String to_user_nickname;

    public String getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFrom_user_avatar() {
        return from_user_avatar;
    }

    public String getFrom_user_nickname() {
        return from_user_nickname;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }
}
