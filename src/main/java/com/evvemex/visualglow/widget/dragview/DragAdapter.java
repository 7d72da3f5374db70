package com.evvemex.visualglow.widget.dragview;

import android.widget.BaseAdapter;

/**
 * Adapter of a DragSortGridView: it moves its data when an item is dragged to another place.
 */
public abstract class DragAdapter extends BaseAdapter {

    /**
     * The item at indexFrom was dragged to indexTo.
     */
    public abstract void onDataModelMove(int indexFrom, int indexTo);
}
