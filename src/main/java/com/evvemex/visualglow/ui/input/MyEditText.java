package com.evvemex.visualglow.ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * EditText that reports the back key pressed while the soft keyboard is up (which the activity
 * would not see), so the input popup can close together with the keyboard.
 */
public class MyEditText extends EditText {

    private BackListener mBackListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(BackListener backListener) {
        mBackListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && mBackListener != null) {
            mBackListener.back(this);
        }
        // Not consumed: the input method still hides the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface BackListener {
        void back(TextView textView);
    }
}
