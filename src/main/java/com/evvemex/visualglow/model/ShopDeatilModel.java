/*
 * Serializable data holder for one shop's detail: a follow count and flag, a popularity count, the
 * shop record, its sub-shops, tags, stylist, published hairstyles, activity data and an ownership
 * flag. The accessors only read and write fields, except the ownership getter, which turns the
 * stored int into a boolean.
 */
package com.evvemex.visualglow.model;

import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.bean.SubbranchBean;

import java.io.Serializable;
import java.util.List;

public class ShopDeatilModel implements Serializable{
    /**
     * Follow count, stored as given with no range check.
     */
    private int focus_num;
    private int is_focus; //是否已关注
    private int hot_num;
    private ShopBean shop_info;//门店详情

    public List<SubbranchBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<SubbranchBean> shop_list) {
        this.shop_list = shop_list;
    }

    private List<SubbranchBean> shop_list; //子门店
    private List<TagsModel> tags;
    private StylistModel stylist; //设计师
    private ProdModel prod; //门店/设计师发布的发型
    private ActiveModel active; //活动
    /**
     * Raw ownership value as set by the int setter; only getIs_owner interprets it.
     */
    private int is_owner;
    public List<TagsModel> getTags() {
        return tags;
    }
    public void setTags(List<TagsModel> tags) {
        this.tags = tags;
    }

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public int getHot_num() {
        return hot_num;
    }

    public void setHot_num(int hot_num) {
        this.hot_num = hot_num;
    }


    public ShopBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopBean shop_info) {
        this.shop_info = shop_info;
    }

    public StylistModel getStylist() {
        return stylist;
    }

    public void setStylist(StylistModel stylist) {
        this.stylist = stylist;
    }

    public ProdModel getProd() {
        return prod;
    }

    public void setProd(ProdModel prod) {
        this.prod = prod;
    }

    public ActiveModel getActive() {
        return active;
    }

    public void setActive(ActiveModel active) {
        this.active = active;
    }

    /**
     * Returns true only when the stored value is exactly 1, so 0, 2 or -1 all give false; callers
     * set an int but read back a boolean.
     */
    public boolean getIs_owner() {
        return is_owner == 1;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }
}
