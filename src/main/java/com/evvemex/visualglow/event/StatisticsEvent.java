package com.evvemex.visualglow.event;

/**
 * Asks the main screen to record a UV/PV statistic: the id of the thing seen (may be null) and the
 * StatisticsManager UVPV_* type.
 */
public class StatisticsEvent {
    private String id;
    private int type;

    public StatisticsEvent(String id, int type) {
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
