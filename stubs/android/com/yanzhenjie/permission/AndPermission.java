// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie:permission), which no registry serves: the request chain the code calls.
package com.yanzhenjie.permission;

import android.app.Activity;

/** Entry point: AndPermission.with(activity).permission(...).onGranted(...).onDenied(...).start(). */
public final class AndPermission {
    private AndPermission() {
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }
}
