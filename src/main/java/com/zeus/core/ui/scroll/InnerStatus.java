package com.zeus.core.ui.scroll;

/**
 *   内部枚举类型
 */

public enum InnerStatus {
    /**
     * 处于退出状态
     */
    EXIT,
    /**
     * 处于打开状态
     */
    OPENED,
    /**
     * 处于关闭状态
     */
    CLOSED,
    /**
     * 正处于移动中
     */
    MOVING,
    /**
     * 正处于滚动中
     */
    SCROLLING
}
