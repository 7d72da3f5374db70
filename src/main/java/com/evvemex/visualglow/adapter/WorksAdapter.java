package com.evvemex.visualglow.adapter;

import android.view.View;

/**
 * The older camera's list of my works: its callers name it and its click listener only.
 */
public class WorksAdapter {

    public interface OnRecyclerViewListener {
        void onItemClick(View v, int position);

        boolean onItemLongClick(View v, int position);
    }
}
