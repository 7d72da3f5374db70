/*
 * Holds a hair name with three ints, hx, hy and hw, and three floats, hyaw, hpitch and hroll, each
 * with a plain getter and setter. It is not a BaseBean subclass, so it is not Serializable. The
 * numeric fields default to 0 and accept any value, including negative numbers or NaN for the
 * floats.
 */
package com.evvemex.visualglow.bean;

public class HairNameBean {
    private String hairName;
    private int hx;
    private int hy;
    private int hw;
    private float hyaw;
    private float hpitch;
    private float hroll;

    public String getHairName() {
        return hairName;
    }

    public void setHairName(String hairName) {
        this.hairName = hairName;
    }

    public int getHx() {
        return hx;
    }

    public void setHx(int hx) {
        this.hx = hx;
    }

    public int getHy() {
        return hy;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public int getHw() {
        return hw;
    }

    public void setHw(int hw) {
        this.hw = hw;
    }

    public float getHyaw() {
        return hyaw;
    }

    public void setHyaw(float hyaw) {
        this.hyaw = hyaw;
    }

    public float getHpitch() {
        return hpitch;
    }

    public void setHpitch(float hpitch) {
        this.hpitch = hpitch;
    }

    public float getHroll() {
        return hroll;
    }

    public void setHroll(float hroll) {
        this.hroll = hroll;
    }
}
