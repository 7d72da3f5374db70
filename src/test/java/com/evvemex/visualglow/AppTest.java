package com.evvemex.visualglow;

import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.platform.PlatformManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Base of the app's tests: the backend stand-in runs before the Application starts, and the app
 * reaches it through its API host setting; each test starts from the seeded backend.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.SERVER.getPort();
    }

    /**
     * The app keeps its SharedPreferences, database and event bus in statics, which outlive one
     * test's Application: each test starts and ends signed out, with no screen listening.
     */
    @Before
    public void freshBackend() {
        AppTestSupport.SERVER.reset();
    }

    @Before
    @After
    public void signedOut() throws Exception {
        UserManager.logout(RuntimeEnvironment.getApplication());
        // screens of earlier tests, never destroyed, would still hear this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // nor would the share manager keep the share listener that an earlier screen gave it
        Field platforms = PlatformManager.class.getDeclaredField("mInstance");
        platforms.setAccessible(true);
        platforms.set(null, null);
    }
}
