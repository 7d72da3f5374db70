// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie:permission), which no registry serves: the callback the code implements.
package com.yanzhenjie.permission;

import java.util.List;

/** Answer of a permission request. */
public interface Action {
    /** onGranted gets all requested permissions, onDenied the ones still denied. */
    void onAction(List<String> permissions);
}
