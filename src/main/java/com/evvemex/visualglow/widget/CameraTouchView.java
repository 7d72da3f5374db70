/*
 * A FrameLayout that turns touches into ICameraTouchListener calls. Horizontal drags are reported
 * in steps of OFFSET, a lift close to the press point is reported as a click, and onStopTouch
 * fires three seconds after the last lift unless a new press cancels the timer.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evvemex.visualglow.presenter.ICameraTouchListener;
import com.zeus.core.logger.Logger;
import com.zeus.core.utils.ConvertUtil;

/**
 * 触摸指令的touch view
 * 有任何类似的需要，可以集成至其中
 */
public class CameraTouchView extends FrameLayout {

    private static final int OFFSET = ConvertUtil.dp2px(10);

    private ICameraTouchListener listener;

    private float downX;
    private float lastX;

    /**
     * The interval equals the total time, so onTick does no work and only onFinish matters.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000,3000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if(listener != null){
                listener.onStopTouch();
            }
        }
    };

    public CameraTouchView(Context context) {
        this(context,null);
    }

    public CameraTouchView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CameraTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final float x = event.getX();
        Logger.log("x="+x);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                // A new press stops a pending stop call, so continuous use postpones onStopTouch.
                countDownTimer.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // With OFFSET at 30px, moving 75px to the right gives offsetX 2 and true; lastX
                // then jumps to x, so the leftover 15px is dropped.
                int offsetX = (int) (Math.abs(x - lastX) / OFFSET);
                if(offsetX >= 1){
                    if(x - lastX > 0){
                        if(listener != null){
                            listener.onOffsetChanged(offsetX,true);
                        }
                    }else {
                        if(listener != null){
                            listener.onOffsetChanged(offsetX,false);
                        }
                    }

                    lastX = x;

                }
                break;
            case MotionEvent.ACTION_UP:
                // The tap test compares raw pixels (a distance under 10), while drag steps use the
                // dp-based OFFSET.
                if((x - downX) < 10 && (x - downX) > -10){
                    if(listener != null){
                        listener.onClick(this);
                    }
                }
                countDownTimer.start();

                break;
        }

        // Returning true keeps this view receiving the MOVE and UP events of the gesture.
        return true;
    }

    public void setCameraTouchListener(ICameraTouchListener listener){
        this.listener = listener;
    }
}
