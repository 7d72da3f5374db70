/*
 * Wraps either a dynamic post or a shop as one row of a multi-type list, and getItemType tells the
 * adapter which layout to use. Each constructor fills only one payload, so the other getter
 * returns null. The type passed in is not checked against the payload it comes with.
 */
package com.evvemex.visualglow.adapter;

import com.evvemex.visualglow.bean.ShopBean;
import com.evvemex.visualglow.model.DynamicModel;
import com.zeus.core.adapter.entity.MultiItemEntity;

public class FindMultipleItem implements MultiItemEntity {
    /**
     * Values returned by getItemType; any of them can be paired with either constructor.
     */
    public static final int ATTENTION = 1;
    public static final int DYNAMIC_PIC = 2;
    public static final int DYNAMIC_VIDEO = 3;
    public static final int SHOP = 4;

    private int itemType;
    private DynamicModel dynamicModel;
    private ShopBean shopBean;

    public FindMultipleItem(int itemType, DynamicModel dynamicModel) {
        this.itemType = itemType;
        this.dynamicModel = dynamicModel;
    }

    public FindMultipleItem(int itemType, ShopBean shopBean) {
        this.itemType = itemType;
        this.shopBean = shopBean;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    public DynamicModel getDynamicModel() {
        return dynamicModel;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
