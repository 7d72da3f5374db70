/*
 * A contract for a card source: how many cards exist, and the view for a given position.
 */
package com.evvemex.visualglow.adapter;

import android.view.View;

public interface CardAdapter {
    public int getCount();

    public View getCardViewAt(int position);
}
