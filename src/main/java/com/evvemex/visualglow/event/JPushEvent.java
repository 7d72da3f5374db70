/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.evvemex.visualglow.event;

public class JPushEvent {
    public JPushEvent() {
    }
}
