/*
 * Carries one int pay type, set only in the constructor.
 */
package com.evvemex.visualglow.events;

public class PayTypeEvent {
    private int payType;
    public PayTypeEvent(int payType){
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
