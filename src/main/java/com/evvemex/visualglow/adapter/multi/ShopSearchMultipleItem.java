/*
 * Wraps either a city or a shop as one row of the shop-search list, and getItemType tells the
 * adapter whether the row is a shop or a city. Each constructor sets only one payload, so the
 * other getter returns null. The given type is stored as passed, without checking it against the
 * payload.
 */
package com.evvemex.visualglow.adapter.multi;

import com.evvemex.visualglow.bean.CityBean;
import com.evvemex.visualglow.bean.ShopBean;
import com.zeus.core.adapter.entity.MultiItemEntity;

public class ShopSearchMultipleItem implements MultiItemEntity {
    public static final int SHOP_LIST = 1;
    public static final int CITY_LIST = 2;

    private int itemType;
    private CityBean cityBean;
    private ShopBean shopBean;

    public ShopSearchMultipleItem(int itemType, CityBean cityBean) {
        this.itemType = itemType;
        this.cityBean = cityBean;
    }

    public ShopSearchMultipleItem(int itemType, ShopBean shopBean) {
        this.itemType = itemType;
        this.shopBean = shopBean;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
