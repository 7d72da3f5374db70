package com.evvemex.visualglow.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows at most {@link #COLLAPSED_LINES} lines, ended with an ellipsis; a tap
 * expands it to the full text and a second tap folds it again. Every setText folds it. Text that
 * fits is not clickable, so a tap on it reaches the list row.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
        setClickable(false);
        applyState();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Also called by the super constructor, before this class sets anything up.
        mExpanded = false;
        super.setText(text, type);
        applyState();
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        applyState();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setClickable(mExpanded || isTruncated());
    }

    private boolean isTruncated() {
        Layout layout = getLayout();
        int lines = layout == null ? 0 : layout.getLineCount();
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    private void applyState() {
        setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
