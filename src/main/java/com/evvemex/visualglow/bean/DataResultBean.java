package com.evvemex.visualglow.bean;

/**
 * Response envelope of the API: error == 1 is success, msg is the server text, data the payload.
 * Paging comes as total_page (or pages for the order list); total_num and date ride along where a list
 * needs them.
 */
public class DataResultBean<T> {
    private int error;
    private String msg;
    private T data;
    private int total_page;
    private int total_num;
    private int pages;
    private String date;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getPages() {
        return pages;
    }

    public String getDate() {
        return date;
    }
}
