/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.evvemex.visualglow.events;

public class LoginEvent {
    public LoginEvent() {
    }
}
