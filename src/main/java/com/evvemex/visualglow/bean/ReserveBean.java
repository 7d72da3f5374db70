/*
 * Holds a reservation day as a String, plus an int time and an int num. It is not a BaseBean
 * subclass, and its ints default to 0 with no range checks.
 */
package com.evvemex.visualglow.bean;

public class ReserveBean {

    private String reserve_day;
    private int reserve_time;
    private int num;

    public String getReserve_day() {
        return reserve_day;
    }

    public void setReserve_day(String reserve_day) {
        this.reserve_day = reserve_day;
    }

    public int getReserve_time() {
        return reserve_time;
    }

    public void setReserve_time(int reserve_time) {
        this.reserve_time = reserve_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
