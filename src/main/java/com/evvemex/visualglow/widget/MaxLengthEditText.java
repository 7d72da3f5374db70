/*
 * An AppCompatEditText that adds no behaviour; its only constructor takes attributes, so it is
 * meant for layout XML.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The comment input of CommentBar.
 */
public class MaxLengthEditText extends AppCompatEditText {

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
