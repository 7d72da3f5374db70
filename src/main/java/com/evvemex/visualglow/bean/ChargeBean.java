package com.evvemex.visualglow.bean;

/**
 * A recharge offer of the one-card: pay money, get gift_money on top.
 */
public class ChargeBean extends BaseBean {
    private String id;
    private float money;
    private float gift_money;

    public String getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public float getGift_money() {
        return gift_money;
    }
}
