package com.evvemex.visualglow.adapter;

/**
 * A card of the recommend carousel: a title and a text, both string resources.
 */
public class CardItem {
    private int titleRes;
    private int textRes;

    public CardItem(int titleRes, int textRes) {
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
