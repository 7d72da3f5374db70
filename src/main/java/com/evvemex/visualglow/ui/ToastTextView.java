/*
 * A TextView that shows a message and hides itself 1.5 seconds later. show sets the text and
 * visibility, then replaces the single pending dismiss message on an inner Handler, whose
 * handleMessage sets the view to GONE.
 */
package com.evvemex.visualglow.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.utils.AndroidUtils;

/**
 * 短暂显示提示文字后自动隐藏的TextView
 */
public class ToastTextView extends TextView {

    private String       mMsg;
    private final long   DELAY_MILLIS = 1500;
    private int          MSG_DISMISS  = 0x10;
    /**
     * The no-argument Handler constructor ties the handler to the looper of the thread that
     * constructs the view, so the hide runs on that thread.
     */
    private Handler      mHandler     = new Handler() {
                                          @Override
                                          public void handleMessage(Message msg) {
                                              if (msg.what == MSG_DISMISS) {
                                                  ToastTextView.this.setVisibility(View.GONE);
                                              }
                                          }

                                      };

    public ToastTextView(Context context) {
        super(context);
    }

    public ToastTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToastTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets a fixed height from dimension y27, a translucent background, centered text and white
     * text color.
     */
    private void initView(Context context) {
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.y27));
        setBackgroundColor(Color.parseColor("#b89782ff"));
        setGravity(Gravity.CENTER);
        setTextColor(context.getColor(R.color.color_white));
        setTextSize(AndroidUtils.sp2px(14.0F));
    }

    public void show(String msg) {
        // Null or empty text is ignored and leaves both visibility and any pending hide unchanged.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        setVisibility(View.VISIBLE);
        mMsg = msg;
        setText(msg);
        // Removing the pending message first restarts the timer: calls at 0 ms and 1000 ms hide
        // the view at 2500 ms, not 1500 ms.
        mHandler.removeMessages(MSG_DISMISS);
        mHandler.sendEmptyMessageDelayed(MSG_DISMISS, DELAY_MILLIS);
    }

}
