package com.zeus.core.adapter.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 说明： 拖拽事件回调.
 */
public interface OnItemDragListener {

    /**
     * 点击拖拽Item
     * @param viewHolder item的VH
     * @param pos  position
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 拖動Item時
     * @param source 原始VH
     * @param from Original position
     * @param target Target VH
     * @param to Target position
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /**
     * 拖动结束
     * @param viewHolder item的VH
     * @param pos position
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
