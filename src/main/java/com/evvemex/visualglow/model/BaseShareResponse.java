/*
 * Reply wrapper with an error code, a message, two further int fields and one ShareModel.
 */
package com.evvemex.visualglow.model;

/**
 * 分享成功响应
 *
 */
public class BaseShareResponse {
    public int error;
    public int p;
    public int l;
    public String msg;
    public ShareModel data;
}
