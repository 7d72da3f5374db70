/*
 * Carries an id with a boolean attention state; the false initializer is always replaced by the
 * constructor argument.
 */
package com.evvemex.visualglow.events;

public class AttentionEvent {
    private boolean isAttention = false;
    private String id;
    public AttentionEvent(String id, boolean isAttention){
        this.id = id;
        this.isAttention = isAttention;
    }
    public boolean isAttention() {
        return isAttention;
    }

    public String getId() {
        return id;
    }
}
