package com.zeus.core.ui.scroll;

/**
 * These are callbacks for opening, exiting and ContentView movement, where progress is a
 * percentage.
 */
public interface OnMultiListener {
    /**
     * 界面关闭时候回调此方法
     */
    void onExit();

    /**
     * 界面打开的事后回接口方法
     */
    void onOpen();

    /**
     * 用于监听ContentView移动的进度，progress为进度的百分比。
     *
     * @param progress
     */
    void onProgress(float progress);

    /**
     * 功能扩展：监听ContentView移动的右边开始位置，用于实现某个view实现和ContentView在同一个地方展示，
     *
     * @param rightXOffset 右边相对地址
     */
    void onXProgress(float rightXOffset);
}
