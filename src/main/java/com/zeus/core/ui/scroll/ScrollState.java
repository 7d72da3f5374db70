/*
 * Scroll direction, NONE until movement is classified horizontal or vertical.
 */
package com.zeus.core.ui.scroll;

public enum ScrollState {
    /**
     * 初始的状态，处于中性的位置。
     */
    NONE,
    /**
     * 水平方向滚动
     */
    HORIZONTAL,
    /**
     * 垂直方向滚动
     */
    VERTICAL

}
