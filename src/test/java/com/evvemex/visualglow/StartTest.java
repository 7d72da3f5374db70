/*
 * Robolectric tests of start-up: the splash screen's permission request, its handoff to
 * MainActivity, the home screen's start-up requests, its tabs, and exiting with back. openHome
 * grants the permissions before the splash runs, so the splash goes straight to MainActivity
 * without a request; launch leaves them ungranted so a test can answer the request itself. Other
 * test classes start from openHome.
 */
package com.evvemex.visualglow;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.SplashActivity;
import com.evvemex.visualglow.activity.UShowActivity;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.zeus.core.ui.widget.FixedViewPager;
import com.zeus.core.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher asks for the permissions and opens the home screen, which runs its start-up
 * requests against the backend and shows its two pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * The three permissions that openHome grants ahead of time.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // the welcome fade lasts 1.5 s before the permissions are asked
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return splash;
    }

    static MainActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the splash starts, so it opens MainActivity instead of
        // asking.
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // 1.6 s covers the splash's 1.5 s welcome fade.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself as it hands off to the home screen.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void theLauncherOpensTheHomeScreenWithTheHairstylesFromTheBackend() {
        // The boots count is taken before start-up, so a new row shows that this start-up was
        // recorded.
        int boots = SERVER.table("boots").size();
        MainActivity main = openHome();
        RecyclerView hairs = main.findViewById(R.id.rv_threed_hair);
        // the 3D hairstyles, from the first page on
        waitUntil(() -> StylistTest.data(hairs).size() >= 3);
        assertEquals("1", ((HairInfoBean) StylistTest.data(hairs).get(0)).getId());
        waitUntil(() -> SERVER.table("boots").size() > boots
                && !SPUtils.getInstance().getString("user_splash_bitmap_url").isEmpty());
        assertTrue(SPUtils.getInstance().getString("user_splash_bitmap_url").startsWith(SERVER.baseUrl()));
        // Reading with a default of true and getting false shows that the first-visit flag was
        // stored.
        assertFalse(SPUtils.getInstance().getBoolean("visitor_first", true));
        // The check searches the table's JSON text for a "type" of "-1".
        assertTrue(SERVER.table("page_views").toString().contains("\"type\":\"-1\""));
    }

    @Test
    public void refusedPermissionsKeepTheSplashWithItsToast() {
        SplashActivity splash = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(request);
        // One denial for each of the three requested permissions; the array's length has to match
        // requestedPermissions.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED};
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        assertEquals("请授权相机和读写权限！", ShadowToast.getTextOfLatestToast());
        // Each started intent must have no component. The message shows the class name if one did
        // start an activity.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent() == null ? null : started.getComponent().getClassName(),
                    started.getComponent());
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aTokenThatTheBackendNoLongerKnowsIsLoggedOut() {
        // Stored before openHome, so start-up sends a token the backend rejects.
        SPUtils.getInstance().put("user_token", "tok-expired");
        openHome();
        waitUntil(() -> SPUtils.getInstance().getString("user_token").isEmpty());
        // The key must be gone from the default preferences entirely, not just set to an empty
        // value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .contains("user_token"));
    }

    @Test
    public void theTabsSwitchPagesAndTheDiscoverTilesOpenTheirScreens() {
        MainActivity main = openHome();
        FixedViewPager pager = main.findViewById(R.id.fvp_viewpager);
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.arl_discover).performClick();
        ShadowLooper.idleMainLooper();
        // The Discover tab switches the pager to page 1 after the looper runs.
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.arl_show).performClick();
        // The show tab starts UShowActivity and does not change the pager.
        assertEquals(UShowActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.arl_hair).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = openHome();
        // The first back press only shows the exit hint; a second one within two seconds finishes
        // the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.zeus_click_agin_exit_app), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
