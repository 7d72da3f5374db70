package com.evvemex.visualglow.bean;

import java.util.List;

/**
 * Result of a shop search by keyword: the matching shops and the cities that have matches.
 */
public class ShopSearchBean extends BaseBean {
    private List<ShopBean> shops;
    private List<CityBean> city;

    public List<ShopBean> getShops() {
        return shops;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
