package com.zeus.core.ui.scroll;

/**
 *   公共的枚举类型
 */

public enum Status {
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
}
