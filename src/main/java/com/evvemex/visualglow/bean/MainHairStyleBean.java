/*
 * Holds two paged lists of HairInfoBean, all_list and the 3d list, each with its own page, total
 * count and total page fields, plus one shared limit. Gson's @SerializedName maps the JSON keys
 * that begin with a digit onto these fields, since no Java field name can begin with one.
 * treed_list and all_list are package-private, so code in this package can reach them without the
 * accessors.
 */
package com.evvemex.visualglow.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainHairStyleBean extends BaseBean {
    private int all_page;

    /**
     * A Java identifier cannot begin with a digit, so the annotation ties the key "3d_page" to
     * this field. The field can be renamed without changing the JSON mapping, but the string must
     * match the key exactly.
     */
    @SerializedName("3d_page")
    private int threeD_page;

    @SerializedName("3d_total_num")
    private int threeD_total_num;

    @SerializedName("3d_total_page")
    private int threeD_total_page;

    private int all_total_num;
    private int all_total_page;
    /**
     * limit is one value shared by both lists, and nothing here derives the page counts from it.
     */
    private int limit;

    @SerializedName("3d_list")
    List<HairInfoBean> treed_list;

    public int getThreeD_page() {
        return threeD_page;
    }

    public void setThreeD_page(int threeD_page) {
        this.threeD_page = threeD_page;
    }

    public int getThreeD_total_num() {
        return threeD_total_num;
    }

    public void setThreeD_total_num(int threeD_total_num) {
        this.threeD_total_num = threeD_total_num;
    }

    public int getThreeD_total_page() {
        return threeD_total_page;
    }

    public void setThreeD_total_page(int threeD_total_page) {
        this.threeD_total_page = threeD_total_page;
    }

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public int getAll_total_num() {
        return all_total_num;
    }

    public void setAll_total_num(int all_total_num) {
        this.all_total_num = all_total_num;
    }

    public int getAll_total_page() {
        return all_total_page;
    }

    public void setAll_total_page(int all_total_page) {
        this.all_total_page = all_total_page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<HairInfoBean> getTreed_list() {
        return treed_list;
    }

    public void setTreed_list(List<HairInfoBean> treed_list) {
        this.treed_list = treed_list;
    }

    public List<HairInfoBean> getAll_list() {
        return all_list;
    }

    public void setAll_list(List<HairInfoBean> all_list) {
        this.all_list = all_list;
    }

    List<HairInfoBean> all_list;
}
