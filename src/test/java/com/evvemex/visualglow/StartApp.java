/*
 * Starts the app the way Android would, and prints and saves the screen it ends on rather than
 * asserting. It finds the launcher activity from the manifest, lets the splash run until it asks
 * for permissions, and grants them all. It then follows the first started intent that stays inside
 * the app's package, waits for the backend's boots table to record a start, and dumps the texts
 * and a PNG of the resulting screen.
 */
package com.evvemex.visualglow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, against the backend stand-in: the manifest's launcher, the
 * permissions granted as a user grants them, then the home screen. Prints what the screen shows and
 * saves it as target/home.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Only the first activity that matches the launcher intent is used.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, launcher.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();
        // The splash's welcome delay runs before it asks for permissions, so the looper runs 1.6 s
        // first.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Granting through the shadow and then calling onRequestPermissionsResult mirrors a user
        // tapping allow: the permission state and the callback agree.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
        // Started intents are drained in order. Only the first that targets a class in the app's
        // own package is built; any others are skipped.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                break;
            }
        }
        // A row in boots shows that the screen's start-up request reached the backend.
        AppTestSupport.waitUntil(() -> AppTestSupport.SERVER.table("boots").size() > 0);
        // A further half second lets the screen show what that start-up loaded before it is
        // captured.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + ViewDump.texts(root));
        File png = new File("target/home.png");
        ScreenCheck.save(root, png);
        System.out.println("Saved: " + png.getAbsolutePath());
    }
}
