/*
 * Carries one string id, set in the constructor and read back.
 */
package com.evvemex.visualglow.event;

public class PraiseEvent {
    private String id;

    public PraiseEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
