/*
 * The thread policy covers only the calling thread and the VM policy the whole process; violations
 * are only logged.
 */
package com.zeus.core.manager;

import android.os.StrictMode;

/**
 * Description:严格模式，只在Debug模式下开启
 */
public class StrictModeManger {

    public static void setStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
