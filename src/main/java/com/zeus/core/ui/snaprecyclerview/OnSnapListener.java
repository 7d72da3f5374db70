/*
 * Callback that receives the position a RecyclerView snapped to.
 */
package com.zeus.core.ui.snaprecyclerview;

/**
 * @Package com.zeus.core.ui.snaprecyclerview
 * 用于监听RecycelView吸附后的位置。
 */
public interface OnSnapListener {
    void snapped(int snappedPosition);
}
