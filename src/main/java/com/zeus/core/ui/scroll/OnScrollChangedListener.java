package com.zeus.core.ui.scroll;

/**
 *   监听父容器的滑动动画
 */

public interface OnScrollChangedListener {

    /**
     * 处于左移右移时的状态
     *
     * @param xOffset 滑动距离的百分比
     */
    void onScrollProgressChanged(float xOffset);

    /**
     * 滑动停止时的状态
     *
     * @param status 状态
     */
    void onScrollFinished(Status status);

    /**
     * 监听父容器子元素滚动
     *
     * @param scrollerY
     */
    void onChildScroll(int scrollerY);

}
