/*
 * A GridView that reorders its adapter's data while an item is dragged. A drag starts on
 * touch-down in mode 0 or on a long click in mode 1, and only from a position at or past
 * mNoPositionChangeItemCount. Each move onto another such cell asks the DragAdapter to move the
 * item and redraw, and the dragged position then follows the finger; up or cancel ends the drag.
 * Taps on the fixed leading items go to the add listener.
 */
package com.evvemex.visualglow.widget.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A grid whose items are sorted by dragging them (with a DragAdapter). The first
 * noPositionChangeItemCount items stay in place; a tap on one of them is the add button's.
 */
public class DragSortGridView extends GridView {

    /**
     * Drag on touch (0) or after a long click (1).
     */
    private int mDragModel = 0;
    private int mNoPositionChangeItemCount = 0;
    private OnClickListener mOnAddClickListener;
    /**
     * Position currently being dragged, or INVALID_POSITION when no drag is in progress; it
     * becomes the cell under the finger after every swap.
     */
    private int mDragPosition = INVALID_POSITION;

    public DragSortGridView(Context context) {
        this(context, null);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mNoPositionChangeItemCount && mOnAddClickListener != null) {
                    mOnAddClickListener.onClick(view);
                }
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mDragModel == 1 && position >= mNoPositionChangeItemCount) {
                    mDragPosition = position;
                    return true;
                }
                return false;
            }
        });
    }

    public void setDragModel(int dragModel) {
        mDragModel = dragModel;
    }

    public void setNoPositionChangeItemCount(int count) {
        mNoPositionChangeItemCount = count;
    }

    public void setOnAddClickListener(OnClickListener listener) {
        mOnAddClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int position = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mDragModel == 0 && position >= mNoPositionChangeItemCount) {
                    mDragPosition = position;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragPosition != INVALID_POSITION) {
                    // Example: with 1 fixed item, dragging from cell 3 onto cell 2 calls
                    // onDataModelMove(3, 2) and the drag continues from 2; moving onto cell 0 does
                    // nothing.
                    if (position != INVALID_POSITION && position >= mNoPositionChangeItemCount && position != mDragPosition) {
                        // The cast requires the adapter to be a DragAdapter; any other adapter
                        // throws ClassCastException on the first swap.
                        DragAdapter adapter = (DragAdapter) getAdapter();
                        adapter.onDataModelMove(mDragPosition, position);
                        adapter.notifyDataSetChanged();
                        mDragPosition = position;
                    }
                    // Consuming the move keeps the GridView from scrolling while an item is
                    // dragged.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragPosition = INVALID_POSITION;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
