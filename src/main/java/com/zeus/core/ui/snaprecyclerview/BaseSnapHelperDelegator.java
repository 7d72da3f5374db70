/*
 * Contract for RecyclerView snap strategies: the distance to a target view, the view to snap to,
 * the target position for a fling, and the listener to notify.
 */
package com.zeus.core.ui.snaprecyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Package com.zeus.core.ui.snaprecyclerview
 * RecyclerView吸附帮助类的代理抽象类。
 */
abstract class BaseSnapHelperDelegator {

    abstract int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView);

    abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);

    abstract void setListener(final OnSnapListener onSnapListener);
}
