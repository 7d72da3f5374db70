package com.evvemex.visualglow.model;

import com.evvemex.visualglow.bean.CommentBean;

import java.util.List;

/**
 * A work of the older community (/product/StylistProdDetail): its name, author, date, main picture
 * pic and more pictures in pics (comma separated), with a page of comments and their page count.
 */
public class WorksModel {
    private String name;
    private UserModel userinfo;
    private String cdate;
    private String pic;
    private String pics;
    private List<CommentBean> comments;
    private int total_page;

    public String getName() {
        return name;
    }

    public UserModel getUserinfo() {
        return userinfo;
    }

    public String getCdate() {
        return cdate;
    }

    public String getPic() {
        return pic;
    }

    public String getPics() {
        return pics;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public int getTotal_page() {
        return total_page;
    }
}
