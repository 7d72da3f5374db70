package com.evvemex.visualglow.model;

/**
 * Envelope of simple write calls: error == 1 is success, msg is the server text; is_vote tells the
 * campaign screen whether the user has voted. bean.DataBean extends it.
 */
public class DataModel {
    private int error;
    private String msg;
    private int is_vote;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public int getIs_vote() {
        return is_vote;
    }
}
