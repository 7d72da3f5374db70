/*
 * Sets up the library the way an application would: the debug flag is passed in, the two hosts are
 * fixed, the click interval is 500 ms, and a collector stores each reported bug in BUGS.
 */
package com.zeus.core;

import android.app.Application;

import com.zeus.core.config.Bug;
import com.zeus.core.config.BugCollect;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Configures Zeus the way an application does before a test uses the library.
 */
public final class ZeusTestSupport {

    /**
     * Shared by every test of a run. init empties it first, so a test sees only its own reports.
     */
    public static final List<Bug> BUGS = new ArrayList<>();

    private ZeusTestSupport() {
    }

    public static void init(boolean debug) {
        BUGS.clear();
        Zeus.init((Application) RuntimeEnvironment.getApplication(), new BugCollect() {
            @Override
            public void onBug(Bug bug) {
                BUGS.add(bug);
            }
        }, debug).withClickIntervalTime(500).withDebugHost("http://debug.host").withReleaseHost("http://release.host");
    }
}
