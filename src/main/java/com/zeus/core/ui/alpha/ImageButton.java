/*
 * An image view that darkens its drawable while it is pressed. ACTION_DOWN applies a gray multiply
 * filter, and ACTION_UP or ACTION_CANCEL clears it.
 */
package com.zeus.core.ui.alpha;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageButton extends AppCompatImageView {

    public ImageButton(Context context) {
        this(context, null);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate gives this view its own drawable state, so the filter does not spread
                    // to other views sharing the same resource.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                super.onTouchEvent(event);
                // Returning true on ACTION_DOWN, whatever super returns, keeps the rest of the
                // gesture coming to this view, including the up event that clears the filter.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawableUp = getDrawable();
                if (drawableUp != null) {
                    drawableUp.mutate().clearColorFilter();
                }
            // UP and CANCEL fall through to here after the filter is cleared, so super still
            // handles them.
            default:
                return super.onTouchEvent(event);
        }

    }

}
