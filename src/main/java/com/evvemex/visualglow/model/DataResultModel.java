package com.evvemex.visualglow.model;

/**
 * Envelope of the older list calls: DataModel's error and msg, the payload, the number of pages and a code.
 */
public class DataResultModel<T> extends DataModel {
    private T data;
    private int total_page;
    private int code;

    public T getData() {
        return data;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * What the call says to do (HairActivityPop: 1 shows the campaign popup).
     */
    public int getCode() {
        return code;
    }
}
