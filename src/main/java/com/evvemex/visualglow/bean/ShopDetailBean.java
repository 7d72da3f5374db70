/*
 * Groups one shop's details: a ShopBean, lists of appraisals, project categories, stylists,
 * products and dynamic entries, and two totals. Every list is stored and returned by reference and
 * stays null until set. show_num is an int while prod_total is a String, so the two totals need
 * different handling.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class ShopDetailBean extends BaseBean {

    private ShopBean shop_info;
    /**
     * show_list and show_num are set independently, so nothing here makes show_num equal the size
     * of show_list.
     */
    private List<AppraiseBean> show_list;
    private List<ProjectCateBean> project_list;
    private List<StylistBean> stylist_list;
    private List<ProductBean> prod_list;
    private List<DynamicBean> active_list;
    private int show_num;
    /**
     * prod_total is a String and is likewise not tied to the size of prod_list.
     */
    private String prod_total;

    public List<AppraiseBean> getShow_list() {
        return show_list;
    }

    public void setShow_list(List<AppraiseBean> show_list) {
        this.show_list = show_list;
    }

    public ShopBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopBean shop_info) {
        this.shop_info = shop_info;
    }

    public List<StylistBean> getStylist_list() {
        return stylist_list;
    }

    public void setStylist_list(List<StylistBean> stylist_list) {
        this.stylist_list = stylist_list;
    }

    public List<ProductBean> getProd_list() {
        return prod_list;
    }

    public void setProd_list(List<ProductBean> prod_list) {
        this.prod_list = prod_list;
    }

    public int getShow_num() {
        return show_num;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    public String getProd_total() {
        return prod_total;
    }

    public void setProd_total(String prod_total) {
        this.prod_total = prod_total;
    }

    public List<DynamicBean> getActive_list() {
        return active_list;
    }

    public void setActive_list(List<DynamicBean> active_list) {
        this.active_list = active_list;
    }

    public List<ProjectCateBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<ProjectCateBean> project_list) {
        this.project_list = project_list;
    }
}
