package com.evvemex.visualglow.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Send state of a chat message: a small spinner while sending, a red "!" when sending failed,
 * nothing once sent.
 */
public class SendStateView extends FrameLayout {

    /** States as the feedback items hold them. */
    private static final int STATE_SENDING = 0;
    private static final int STATE_FAILED = 1;
    private static final int STATE_SENT = 2;

    private final ProgressBar mProgress;
    private final TextView mFailed;
    /** Id of the message this view shows, bound again each time a recycled row is bound. */
    private String mId;

    public SendStateView(Context context) {
        this(context, null);
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        mFailed = new TextView(context);
        mFailed.setText("!");
        mFailed.setTextColor(Color.WHITE);
        mFailed.setGravity(Gravity.CENTER);
        mFailed.setBackgroundColor(Color.RED);
        addView(mFailed, new LayoutParams(size, size, Gravity.CENTER));
        uodateSendState(STATE_SENT);
    }

    public void bindId(String id) {
        mId = id;
    }

    /** 0 sending, 1 failed, 2 sent (any other value shows nothing, like sent). */
    public void uodateSendState(int state) {
        mProgress.setVisibility(state == STATE_SENDING ? VISIBLE : GONE);
        mFailed.setVisibility(state == STATE_FAILED ? VISIBLE : GONE);
    }
}
