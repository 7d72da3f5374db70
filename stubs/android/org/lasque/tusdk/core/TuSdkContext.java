// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: resources by name.
package org.lasque.tusdk.core;

import android.content.Context;

/** Looks up the app's strings and colours by resource name. */
public final class TuSdkContext {
    private static Context sContext;

    private TuSdkContext() {
    }

    /** Remembers the application context (the stand-in's fragments call it when attached). */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The string of that name, formatted with args; the name itself when the app has none. */
    public static String getString(String name, Object... args) {
        int id = sContext == null ? 0 : sContext.getResources().getIdentifier(name, "string", sContext.getPackageName());
        return id == 0 ? name : sContext.getString(id, args);
    }

    /** The colour of that name; 0 (transparent) when the app has none. */
    public static int getColor(String name) {
        int id = sContext == null ? 0 : sContext.getResources().getIdentifier(name, "color", sContext.getPackageName());
        return id == 0 ? 0 : sContext.getResources().getColor(id);
    }
}
