/*
 * Holds a single string field, bid, and nothing else.
 */
package com.evvemex.visualglow.model;

/**
 * BId实体类
 *
 */
public class BidModel {
    public String bid;
}
