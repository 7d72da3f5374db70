package com.evvemex.visualglow.events;

/**
 * A step of a pager: 0 back, 1 forward.
 */
public class StepEvent {
    private int step;

    public StepEvent(int step) {
        this.step = step;
    }
}
