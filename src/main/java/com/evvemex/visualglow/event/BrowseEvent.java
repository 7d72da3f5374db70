package com.evvemex.visualglow.event;

/**
 * An item was viewed: its id and type (1 a post, 2 a work).
 */
public class BrowseEvent {
    private String id;
    private int type;

    public BrowseEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
