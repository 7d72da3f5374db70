/*
 * A FloatLayout filled with one plain TextView per tag string.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zeus.core.ui.widget.FloatLayout;

import java.util.List;

/**
 * Tags shown as words that wrap to new lines.
 */
public class TagCloudView extends FloatLayout {

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // Clearing first makes each call replace the tags; an empty list leaves the view empty,
        // and a null one throws in the loop.
        removeAllViews();
        for (String tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag);
            addView(textView);
        }
    }
}
