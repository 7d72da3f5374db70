/*
 * Reports whether the app has an active network that is connected, using the application context
 * from Zeus.getApp().
 */
package com.zeus.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zeus.core.Zeus;

/**
 * Description:网络状态
 */
public class NetworkUtil {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) Zeus.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no service or no active network, the app counts as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
