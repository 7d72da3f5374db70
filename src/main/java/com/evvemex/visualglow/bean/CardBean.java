package com.evvemex.visualglow.bean;

/**
 * The one-card: remain and remain_gift are money; status 1 is an active card.
 */
public class CardBean extends BaseBean {
    private String id;
    private String point;
    private float remain;
    private float remain_gift;
    private int status;

    public String getId() {
        return id;
    }

    public String getPoint() {
        return point;
    }

    public float getRemain() {
        return remain;
    }

    public float getRemain_gift() {
        return remain_gift;
    }

    public int getStatus() {
        return status;
    }
}
