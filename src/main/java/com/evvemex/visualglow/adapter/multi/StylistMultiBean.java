package com.evvemex.visualglow.adapter.multi;

import com.evvemex.visualglow.bean.MainStylistBean;
import com.zeus.core.adapter.entity.MultiItemEntity;

/**
 * A stylist row: type 1 shows up to two works, type 2 more than two.
 */
public class StylistMultiBean implements MultiItemEntity {
    private int itemType;
    private MainStylistBean mainStylistBean;

    public StylistMultiBean(int itemType, MainStylistBean mainStylistBean) {
        this.itemType = itemType;
        this.mainStylistBean = mainStylistBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MainStylistBean getMainStylistBean() {
        return mainStylistBean;
    }
}
