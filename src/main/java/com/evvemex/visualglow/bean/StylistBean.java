/*
 * Holds one member of a shop: names, a full and a thumbnail logo, grade text, an order count, and
 * tags in two forms, a single string and a list. Only the order count has a setter.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * A shop member (barber).
 */
public class StylistBean extends BaseBean {
    private String id;
    private String nickname;
    private String logo;
    private String logo_thumb;
    private String degree_remark;
    private int order_num;
    private String tag;
    private String description;
    /**
     * Kept apart from tag; nothing here builds one from the other.
     */
    private List<TagBean> tag_list;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_thumb() {
        return logo_thumb;
    }

    public String getDegree_remark() {
        return degree_remark;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public List<TagBean> getTag_list() {
        return tag_list;
    }
}
