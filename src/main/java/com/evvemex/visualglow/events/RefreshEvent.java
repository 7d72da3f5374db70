/*
 * Carries one int code; the zero initializer is always replaced.
 */
package com.evvemex.visualglow.events;

public class RefreshEvent {
    private int code = 0;
    public RefreshEvent(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
