/*
 * Carries one string id, set in the constructor and read back.
 */
package com.evvemex.visualglow.event;

public class DeleteDynamicEvent {
    private String id;
    public DeleteDynamicEvent(String id){
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
