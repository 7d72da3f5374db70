/*
 * Carries a shop id with its picture string and thumbnail string, all set once in the constructor
 * and read through getters.
 */
package com.evvemex.visualglow.event;

public class EnvPicsChangedEvent {
    private String shopId;
    private String pics;
    private String picsThumb;

    public EnvPicsChangedEvent(String shopId, String pics, String picsThumb) {
        this.shopId = shopId;
        this.pics = pics;
        this.picsThumb = picsThumb;
    }

    public String getShopId() {
        return shopId;
    }

    public String getPics() {
        return pics;
    }

    public String getPicsThumb() {
        return picsThumb;
    }
}
