/*
 * Carries the result of a hair match: a model, a result code and a success flag. Every field also
 * has a setter, so whoever holds the same instance sees any change made after construction.
 */
package com.evvemex.visualglow.event;

import com.evvemex.visualglow.model.MatchHairModel;

public class MatchHairEvent {
    private MatchHairModel matchHairModel;
    private int matchCode;
    private boolean isSuccess;

    /**
     * Arguments come in model, code, flag order; HairToPicFaceEvent takes its code first, so the
     * two are easy to mix up at call sites.
     */
    public MatchHairEvent(MatchHairModel matchHairModel, int matchCode, boolean isSuccess) {
        this.matchHairModel = matchHairModel;
        this.matchCode = matchCode;
        this.isSuccess = isSuccess;
    }

    public MatchHairModel getMatchHairModel() {
        return matchHairModel;
    }

    public int getMatchCode() {
        return matchCode;
    }

    public void setMatchCode(int matchCode) {
        this.matchCode = matchCode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setMatchHairModel(MatchHairModel matchHairModel) {
        this.matchHairModel = matchHairModel;
    }
}
