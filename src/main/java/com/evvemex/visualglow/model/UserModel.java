package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * A user as /product/profile_v1 answers it; for a shop owner also the shop's name, phone and
 * address (codes and names of province, city, region and country).
 */
public class UserModel implements Serializable {
    private String id;
    private String avatar;
    private String shop_id;
    private String shop_name;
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

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getProv() {
        return prov;
    }

    public String getProv_name() {
        return prov_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getRegion() {
        return region;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_name() {
        return country_name;
    }
}
