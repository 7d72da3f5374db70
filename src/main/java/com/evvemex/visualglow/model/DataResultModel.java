package com.evvemex.visualglow.model;

/**
 * Envelope of the older list calls: DataModel's error and msg, the payload and the number of pages.
 */
public class DataResultModel<T> extends DataModel {
    private T data;
    private int total_page;

    public T getData() {
        return data;
    }

    public int getTotal_page() {
        return total_page;
    }
}
