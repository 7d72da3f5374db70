/*
 * Generic paged reply with an error code, message, page, limit, totals and the list of T items for
 * the current page.
 */
package com.evvemex.visualglow.model;

import java.util.List;

/**
 * 消息成功响应
 *
 */
public class BaseMsgResponse<T> {
    public int error;
    public int page;
    public int limit;
    public int total_num;
    public int total_page;
    public String msg;
    public List<T> data;
}
