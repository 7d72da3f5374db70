package com.evvemex.visualglow;

import org.junit.BeforeClass;

/**
 * Base of the app's tests: the backend stand-in runs before the Application starts, and the app
 * reaches it through its API host setting.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.SERVER.getPort();
    }
}
