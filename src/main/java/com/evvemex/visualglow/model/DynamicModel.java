/*
 * Holds one post as read from the server: its author, its media, its counters and, on the detail
 * answer, a page of comments. Only the praise flag and the three counters have setters, through
 * Interaction, so shared praise, browse and comment handling can update a post in place. Every
 * other field is read-only once parsed.
 */
package com.evvemex.visualglow.model;

import com.evvemex.visualglow.bean.CommentBean;
import com.evvemex.visualglow.presenter.Interaction;

import java.util.List;

/**
 * A post (动态) of the older community: type 1 has pictures (pics with their thumbnails), type 2 a
 * video with its thumbnail. The detail call (/product/StylistActiveDetail) adds a page of comments
 * and their page count.
 */
public class DynamicModel implements Interaction {
    private String id;
    private String user_id;
    /**
     * Author block, in the same UserModel shape used for profiles.
     */
    private UserModel userinfo;
    private String title;
    private int type;
    private List<String> pics;
    private List<String> pics_thumb;
    private String video;
    private String video_thumb;
    /**
     * ctime and utime stay as the server's strings, and nothing here parses them.
     */
    private String ctime;
    private String utime;
    private int is_praise;
    private int praise_cnt;
    private int browse_cnt;
    private int comment_cnt;
    private List<CommentBean> comments;
    /**
     * Page count of the comments, not of posts; it stays 0 when the answer carries none, as int
     * fields default to 0.
     */
    private int total_page;

    @Override
    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserModel getUserinfo() {
        return userinfo;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<String> getPics_thumb() {
        return pics_thumb;
    }

    public String getVideo() {
        return video;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getCtime() {
        return ctime;
    }

    public String getUtime() {
        return utime;
    }

    @Override
    public int getIs_praise() {
        return is_praise;
    }

    /**
     * These setters store the value as given, so keeping the flag and praise_cnt in step is the
     * caller's work.
     */
    @Override
    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    @Override
    public int getPraise_cnt() {
        return praise_cnt;
    }

    @Override
    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    @Override
    public int getBrowse_cnt() {
        return browse_cnt;
    }

    @Override
    public void setBrowse_cnt(int browse_cnt) {
        this.browse_cnt = browse_cnt;
    }

    @Override
    public int getComment_cnt() {
        return comment_cnt;
    }

    @Override
    public void setComment_cnt(int comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public int getTotal_page() {
        return total_page;
    }
}
