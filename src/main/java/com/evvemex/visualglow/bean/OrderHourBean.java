package com.evvemex.visualglow.bean;

/**
 * One bookable hour of a day in the order time picker.
 */
public class OrderHourBean extends BaseBean {
    private int hour;
    private boolean enable;

    public OrderHourBean(int hour, boolean enable) {
        this.hour = hour;
        this.enable = enable;
    }

    public int getHour() {
        return hour;
    }

    public boolean isEnable() {
        return enable;
    }
}
