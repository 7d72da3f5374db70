package com.evvemex.visualglow.events;

/**
 * A hairstyle's files were loaded: its id.
 */
public class LoadEvent {
    private String hairId;

    public LoadEvent(String hairId) {
        this.hairId = hairId;
    }

    public String getHairId() {
        return hairId;
    }
}
