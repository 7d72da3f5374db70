/*
 * Carries a single hair_cnt value, kept as a string rather than a number.
 */
package com.evvemex.visualglow.model;

/**
 * 收藏成功响应
 *
 */
public class HairCountModel {
    public String hair_cnt;
}
