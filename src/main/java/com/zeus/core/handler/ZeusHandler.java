/*
 * Forwards messages to a listener held only weakly, so pending messages do not keep it reachable;
 * once the listener is collected, its messages are dropped.
 */
package com.zeus.core.handler;

import android.os.Handler;
import android.os.Message;

import com.zeus.core.Zeus;

import java.lang.ref.WeakReference;

/**
 * 说明： 防止内存泄漏的Handle.
 */

public class ZeusHandler extends Handler{

    private WeakReference<HandleMessageListener> reference;
    
    public ZeusHandler(HandleMessageListener handleMessageListener){
        reference = new WeakReference<>(handleMessageListener);
    }

    @Override
    public void handleMessage(Message msg) {
        // In debug mode a listener exception propagates to the Looper and crashes, which makes it
        // visible.
        if (Zeus.isDebugModel()) {
            if (reference.get() != null) {
                reference.get().onHandleMessage(msg);
            }
        }else {
            // Outside debug mode, exceptions are reported through Zeus.onBug instead.
            try {
                if (reference.get() != null) {
                    reference.get().onHandleMessage(msg);
                }
            }catch (Exception e){
                Zeus.onBug(getClass(),e);
            }
        }
    }
}
