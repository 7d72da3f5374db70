// Stand-in for the JPush SDK (cn.jiguang / jpush-android), which no registry serves: a push service, so nothing arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** JPush entry point. */
public final class JPushInterface {
    private JPushInterface() {
    }

    /** Starts the push service. The stand-in has no push connection, so no message ever arrives. */
    public static void init(Context context) {
    }

    /**
     * Names this device alias for pushes (sequence matches the answer to the call). The stand-in
     * has no push service to register it with, so no answer and no push follow.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** Tags this device for pushes; like setAlias, nothing is registered. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
