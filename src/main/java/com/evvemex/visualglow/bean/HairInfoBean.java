/*
 * Holds one hairstyle as the server sends it. It has getters for every field, and setters only for
 * the collect and praise flags and the praise, collect and comment counts, so a screen can update
 * the object in place. Implementing IPriseData lets code typed against that interface read and
 * write the comment total.
 */
package com.evvemex.visualglow.bean;

import com.evvemex.visualglow.presenter.IPriseData;

import java.util.List;

/**
 * One hairstyle ("product"). Flags are 0/1 ints. hair holds its hair files, hair[0] being the one
 * tried on. The shop lists, ushow_list and the two page counts come only with the detail calls.
 */
public class HairInfoBean extends BaseBean implements IPriseData {
    private String id;
    private String name;
    private String content;
    private int is_3d;
    private int is_hot;
    private int is_new;
    private int is_lock;
    private int is_collect;
    private int is_praise;
    private int wear_cnt;
    private int praise_cnt;
    private int collect_cnt;
    private int comments_total;
    private UserBean userinfo;
    /**
     * Code reading hair.get(0) must first check that the list is non-null and not empty.
     */
    private List<HairBean> hair;
    private TagBean tag_info;
    private HairCateBean cateinfo;
    private List<String> process_str;
    private List<ShopBean> claim_shops;
    private List<ShopBean> city_shops;
    private int total_page;
    private List<UShowBean> ushow_list;
    private int ushow_total_page;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getIs_3d() {
        return is_3d;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_collect() {
        return is_collect;
    }

    /**
     * Changes only the flag; collect_cnt is a separate field and has to be set through
     * setCollect_cnt to keep the two consistent.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_praise() {
        return is_praise;
    }

    /**
     * Leaves praise_cnt as it was, so a caller toggling praise sets both.
     */
    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getWear_cnt() {
        return wear_cnt;
    }

    public int getPraise_cnt() {
        return praise_cnt;
    }

    public void setPraise_cnt(int praise_cnt) {
        this.praise_cnt = praise_cnt;
    }

    @Override
    public int getComments_total() {
        return comments_total;
    }

    @Override
    public void setComments_total(int comments_total) {
        // Stores the value as given; nothing here clamps it at zero.
        this.comments_total = comments_total;
    }

    public int getCollect_cnt() {
        return collect_cnt;
    }

    public void setCollect_cnt(int collect_cnt) {
        this.collect_cnt = collect_cnt;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    /**
     * Returns the list itself, so a caller's changes show up in this bean.
     */
    public List<HairBean> getHair() {
        return hair;
    }

    public TagBean getTag_info() {
        return tag_info;
    }

    public HairCateBean getCateinfo() {
        return cateinfo;
    }

    public List<String> getProcess_str() {
        return process_str;
    }

    public List<ShopBean> getClaim_shops() {
        return claim_shops;
    }

    public List<ShopBean> getCity_shops() {
        return city_shops;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<UShowBean> getUshow_list() {
        return ushow_list;
    }

    public int getUshow_total_page() {
        return ushow_total_page;
    }
}
