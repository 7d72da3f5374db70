/*
 * Holds two SortBean lists, cate_sort and shop_sort, each stored and returned by reference and
 * null until its setter is called.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class SortDataBean extends BaseBean {
    private List<SortBean> cate_sort;
    private List<SortBean> shop_sort;

    public List<SortBean> getCate_sort() {
        return cate_sort;
    }

    public void setCate_sort(List<SortBean> cate_sort) {
        this.cate_sort = cate_sort;
    }

    public List<SortBean> getShop_sort() {
        return shop_sort;
    }

    public void setShop_sort(List<SortBean> shop_sort) {
        this.shop_sort = shop_sort;
    }
}
