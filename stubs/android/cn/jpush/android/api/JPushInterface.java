// Stand-in for the JPush SDK (cn.jiguang / jpush-android), which no registry serves: a push service, so nothing arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

/** JPush entry point. */
public final class JPushInterface {

    /** Broadcast to the app's receiver when a notification arrives. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

    /** Broadcast to the app's receiver when the user opens a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** The notification's extra fields, a JSON text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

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

    /** Test hook: a notification with these extra fields (JSON) arrives, as the SDK tells the app's receiver. */
    public static void deliverNotification(Context context, String extras) {
        broadcast(context, ACTION_NOTIFICATION_RECEIVED, extras);
    }

    /** Test hook: the user opens a notification with these extra fields (JSON). */
    public static void openNotification(Context context, String extras) {
        broadcast(context, ACTION_NOTIFICATION_OPENED, extras);
    }

    private static void broadcast(Context context, String action, String extras) {
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(action).setPackage(pkg).addCategory(pkg).putExtra(EXTRA_EXTRA, extras));
    }
}
