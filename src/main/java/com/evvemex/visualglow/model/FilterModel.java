/*
 * Pairs an int image resource id with the text label of a filter.
 */
package com.evvemex.visualglow.model;

/**
 * 滤镜实体包装类
 *
 */
public class FilterModel {
    public int imageResId;
    public String filterText;
}
