/*
 * Carries an order string and an order id as plain values; both start null, and the setters store
 * whatever they are given without validation.
 */
package com.evvemex.visualglow.bean;

public class AliPayBean extends BaseBean {

    private String orderString;
    private String orderid;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
