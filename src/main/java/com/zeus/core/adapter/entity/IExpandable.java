/*
 * Contract for a nested item that reports its level, its child items, and an expanded flag that
 * callers can read and set.
 */
package com.zeus.core.adapter.entity;

import java.util.List;

public interface IExpandable<T> {

    int getLevel();

    /**
     * 获得子集
     *
     * @return 返回子集结
     */
    List<T> getSubItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
