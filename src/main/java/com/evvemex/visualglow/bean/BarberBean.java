/*
 * Groups one member's details with an int order count, a list of ItemCateBean categories and a
 * list of AppraiseBean entries. The lists are stored and returned by reference, and order_num
 * stays 0 until it is set.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class BarberBean extends BaseBean {
    private StylistBean member_info;
    private int order_num;
    private List<ItemCateBean> project;
    private List<AppraiseBean> show_list;

    public StylistBean getMember_info() {
        return member_info;
    }

    public void setMember_info(StylistBean member_info) {
        this.member_info = member_info;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public List<ItemCateBean> getProject() {
        return project;
    }

    public void setProject(List<ItemCateBean> project) {
        this.project = project;
    }

    public List<AppraiseBean> getShow_list() {
        return show_list;
    }

    public void setShow_list(List<AppraiseBean> show_list) {
        this.show_list = show_list;
    }
}
