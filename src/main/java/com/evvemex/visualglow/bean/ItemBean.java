/*
 * Holds a project string with two float prices, card_price and price. Both default to 0 until set,
 * and float rounding means sums of prices can drift.
 */
package com.evvemex.visualglow.bean;

public class ItemBean extends BaseBean {
    private String project;
    private float card_price;
    private float price;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public float getCard_price() {
        return card_price;
    }

    public void setCard_price(float card_price) {
        this.card_price = card_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
