/*
 * Carries a byte array and an int code; the array is kept and returned as given, not copied.
 */
package com.evvemex.visualglow.events;

public class GetHairEvent {
    private byte[] data;
    private int getCode;

    public GetHairEvent(byte[] data,int getCode) {
        this.data = data;
        this.getCode = getCode;
    }

    public byte[] getData() {
        return data;
    }

    public int getGetCode() {
        return getCode;
    }
}
