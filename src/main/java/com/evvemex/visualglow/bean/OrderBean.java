/*
 * Holds one order with both the ids and the embedded objects of its shop and assigned barber, plus
 * the list price and the paid price. There are only getters, so an order changes only by being
 * fetched again.
 */
package com.evvemex.visualglow.bean;

/**
 * An order. status: 10 unpaid, 50 paid, 100 to comment, 110 done, -1 / 99 cancelled.
 */
public class OrderBean extends BaseBean {
    private String id;
    private String shopid;
    /**
     * Carried beside shopid; nothing here keeps the two in agreement.
     */
    private ShopBean shopInfo;
    private int status;
    private String pic;
    private String title;
    private float price;
    /**
     * Held apart from price; no relation between the two is computed here.
     */
    private float payed_price;
    private String assign_shop_barber_id;
    private StylistBean assignShopBarberInfo;

    public String getId() {
        return id;
    }

    public String getShopid() {
        return shopid;
    }

    public ShopBean getShopInfo() {
        return shopInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public float getPayed_price() {
        return payed_price;
    }

    public String getAssign_shop_barber_id() {
        return assign_shop_barber_id;
    }

    public StylistBean getAssignShopBarberInfo() {
        return assignShopBarberInfo;
    }
}
