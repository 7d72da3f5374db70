/*
 * Carries one string id, set in the constructor and read back.
 */
package com.evvemex.visualglow.event;

public class CommentEvent {
    private String id;

    public CommentEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
