package com.evvemex.visualglow.bean;

/**
 * One entry of my comment messages (/product/StylistNews): who did what to which of my items.
 * action_type 1 comment, 2 praise, 3 follow, 4 other; target_type 1 a post, 2 or 3 a work.
 */
public class CommentMsgBean extends BaseBean {
    private int action_type;
    private String action_type_remark;
    private String from_user_avatar;
    private String from_user_nickname;
    private String content;
    private String ctime;
    private int target_type;
    private String target_type_remark;
    private String target_id;
    private String target_pic;

    public int getAction_type() {
        return action_type;
    }

    public String getAction_type_remark() {
        return action_type_remark;
    }

    public String getFrom_user_avatar() {
        return from_user_avatar;
    }

    public String getFrom_user_nickname() {
        return from_user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public int getTarget_type() {
        return target_type;
    }

    public String getTarget_type_remark() {
        return target_type_remark;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_pic() {
        return target_pic;
    }
}
