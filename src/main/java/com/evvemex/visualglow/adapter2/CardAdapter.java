/*
 * Lets a caller ask for the card view at a position and the card count.
 */
package com.evvemex.visualglow.adapter2;

import android.view.View;

public interface CardAdapter {
    View getCardViewAt(int positon);
    int getCount();
}
