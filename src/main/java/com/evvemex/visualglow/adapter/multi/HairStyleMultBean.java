package com.evvemex.visualglow.adapter.multi;

import com.evvemex.visualglow.bean.HairInfoBean;
import com.zeus.core.adapter.entity.MultiItemEntity;

/**
 * A hairstyle row of the hair list: type 1 in the list layout, type 2 in the grid.
 */
public class HairStyleMultBean implements MultiItemEntity {
    private HairInfoBean hairStyleBean;
    private int itemType;

    public HairStyleMultBean(HairInfoBean hairStyleBean, int itemType) {
        this.hairStyleBean = hairStyleBean;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public HairInfoBean getHairStyleBean() {
        return hairStyleBean;
    }
}
