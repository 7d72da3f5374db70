/*
 * Reply read by StatisticsManager.newUser, which treats status 1 as success and logs message when
 * it is present.
 */
package com.evvemex.visualglow.model;

/**
 * 统计成功响应
 *
 */
public class BaseStatisticResponse<T> {
    public int status;
    public String message;
    public T data;
}
