/*
 * Callback to which a ZeusHandler forwards each received Message.
 */
package com.zeus.core.handler;

import android.os.Message;

/**
 * 说明： 处理Handler回调的接口.
 */

public interface HandleMessageListener {
    void onHandleMessage(Message msg);
}
