/*
 * Holds one post with its pictures, counters, share link and embedded author and shop. Only the
 * praise count and the praise flag have setters, so a like can update the post in place.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * A U-SHOW post. shopinfo is null when the post names no shop.
 */
public class UShowBean extends BaseBean {
    private String id;
    private String content;
    private List<PicBean> pics;
    private int praise_cnt;
    private int comment_cnt;
    /**
     * An int flag; set it together with praise_cnt, because nothing here links the two.
     */
    private int is_praise;
    private String share_url;
    private UserBean userinfo;
    private ShopBean shopinfo;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public int getPraise_cnt() {
        return praise_cnt;
    }

    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    public int getComment_cnt() {
        return comment_cnt;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public String getShare_url() {
        return share_url;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public ShopBean getShopinfo() {
        return shopinfo;
    }
}
