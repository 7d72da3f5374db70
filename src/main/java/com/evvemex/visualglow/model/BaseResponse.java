package com.evvemex.visualglow.model;

/**
 * Legacy response envelope: error == 1 is success, msg is the server text, data the payload.
 */
public class BaseResponse<T> {
    public int error;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }
}
