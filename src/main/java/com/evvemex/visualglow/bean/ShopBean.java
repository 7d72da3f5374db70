/*
 * Holds a shop's profile as received: contact details, location as code and name pairs, picture
 * strings, four scores, opening hours, counters, a price range and its projects. Setters cover
 * only the editable profile text, the location fields and the two picture strings. The two list
 * getters and getDetaliAddress build their results from the current fields on each call, so they
 * reflect any setter used before.
 */
package com.evvemex.visualglow.bean;

import android.text.TextUtils;
import com.zeus.core.utils.ConvertUtil;
import java.util.List;

/**
 * A shop. pics and pics_thumb are comma-separated URL strings (getPicsList / getPics_thumbList split
 * them); pics_thumb_width_height gives the size of each thumb in the same order. Scores and prices
 * are floats; verify: -2 not certified, -1 rejected, 0 in review, 1 certified.
 */
public class ShopBean extends BaseBean {
    private String id;
    private String shop_name;
    private String logo;
    private String logo_thumb;
    private String phone;
    private String address;
    private String prov;
    private String prov_name;
    private String city;
    private String city_name;
    private String region;
    private String region_name;
    private String country;
    private String country_name;
    /**
     * One string, not a list; read it through getPicsList when single URLs are needed.
     */
    private String pics;
    private String pics_thumb;
    /**
     * Matched to the thumbs by position only: entry n gives the size of the n-th URL from
     * getPics_thumbList.
     */
    private List<PicBean> pics_thumb_width_height;
    /**
     * The overall score, with the three part scores xg, fw and hj below it; nothing here derives
     * it from them.
     */
    private float t_score;
    private float xg_score;
    private float fw_score;
    private float hj_score;
    /**
     * Opening hours are kept as strings, not parsed times, so any comparison is up to the caller.
     */
    private String open_start;
    private String open_end;
    private int is_focus;
    private int verify;
    private int order_num;
    private int show_num;
    private float min_price;
    private float max_price;
    private int appointment_limit_per_hour;
    /**
     * Full ProjectInfoBean entries, unlike ProjectBean, which wraps one together with a grade and
     * an order count.
     */
    private List<ProjectInfoBean> project_info;

    public String getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo_thumb() {
        return logo_thumb;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The location codes prov, city, region and country have setters but no getters in this class,
     * so other code can set them but cannot read them back through it.
     */
    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProv_name() {
        return prov_name;
    }

    public void setProv_name(String prov_name) {
        this.prov_name = prov_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPics_thumb() {
        return pics_thumb;
    }

    public void setPics_thumb(String pics_thumb) {
        this.pics_thumb = pics_thumb;
    }

    public List<PicBean> getPics_thumb_width_height() {
        return pics_thumb_width_height;
    }

    public float getT_score() {
        return t_score;
    }

    public float getXg_score() {
        return xg_score;
    }

    public float getFw_score() {
        return fw_score;
    }

    public float getHj_score() {
        return hj_score;
    }

    public String getOpen_start() {
        return open_start;
    }

    public String getOpen_end() {
        return open_end;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public int getVerify() {
        return verify;
    }

    public int getOrder_num() {
        return order_num;
    }

    public int getShow_num() {
        return show_num;
    }

    public float getMin_price() {
        return min_price;
    }

    public float getMax_price() {
        return max_price;
    }

    public int getAppointment_limit_per_hour() {
        return appointment_limit_per_hour;
    }

    public List<ProjectInfoBean> getProject_info() {
        return project_info;
    }

    /**
     * Passes the current pics value, so the result follows the latest setPics.
     */
    public List<String> getPicsList() {
        return ConvertUtil.getList(pics);
    }

    public List<String> getPics_thumbList() {
        return ConvertUtil.getList(pics_thumb);
    }

    /**
     * The full address: province, city, region, county and street joined without separators,
     * empty parts left out.
     */
    public String getDetaliAddress() {
        // Example: prov_name "A", city_name "B", region_name "", country_name null and address
        // "D"; the loop appends three parts and returns "ABD".
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{prov_name, city_name, region_name, country_name, address}) {
            // TextUtils.isEmpty is true for both null and "", so both are skipped; a part made
            // only of spaces is not empty and is appended as it is.
            if (!TextUtils.isEmpty(part)) {
                sb.append(part);
            }
        }
        // If every part is empty the result is "", never null.
        return sb.toString();
    }
}
