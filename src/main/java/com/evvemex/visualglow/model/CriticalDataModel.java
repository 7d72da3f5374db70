/*
 * Pairs an hid string with an int count; the no-argument constructor leaves hid null and count 0.
 */
package com.evvemex.visualglow.model;

public class CriticalDataModel {
    public String hid;
    public int count;

    public CriticalDataModel(String hid, int count) {
        this.hid = hid;
        this.count = count;
    }

    public CriticalDataModel(){
        
    }
}
