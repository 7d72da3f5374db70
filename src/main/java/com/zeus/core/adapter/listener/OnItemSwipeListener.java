package com.zeus.core.adapter.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * 说明： 滑动事件回调.
 */
public interface OnItemSwipeListener {

    /**
     * 开始滑动Item
     * @param viewHolder item的VH
     * @param pos  position
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动结束
     * @param viewHolder item的VH
     * @param pos position
     */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 左右滑动时
     * @param canvas Canvas
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                  boolean actionState);

    /**
     * swiped.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
