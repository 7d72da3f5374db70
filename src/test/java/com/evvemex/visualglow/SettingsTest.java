package com.evvemex.visualglow;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.activity.AboutUsActivity;
import com.evvemex.visualglow.activity.AlterPayPasswordActivity;
import com.evvemex.visualglow.activity.FeedbackActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.SettingActivity;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.adapter.multi.FeedbackMultipleItem;
import com.evvemex.visualglow.ui.dialog2.UpdateDialog;
import com.evvemex.visualglow.update.UpdateService;
import com.google.gson.JsonObject;
import com.zeus.core.adapter.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.evvemex.visualglow.AccountTest.next;
import static com.evvemex.visualglow.AccountTest.tap;
import static com.evvemex.visualglow.AccountTest.text;
import static com.evvemex.visualglow.AccountTest.type;
import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2, J39-J41, J43: the update check, and what the settings screen (发现 → 我的 → the settings
 * button) offers: the pay password, feedback, the image cache, the agreement, the merchant page and
 * about us.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /** Versions a test released: the backend's newest stays the app's own for the other tests. */
    @After
    public void withdrawReleases() {
        for (int code = 10; code <= 13; code++) {
            SERVER.withdraw(code);
        }
    }

    private static SettingActivity openSettings() {
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.ib_setting);
        return next(mine, SettingActivity.class);
    }

    /** Class names of the screens started since the last look, in order. */
    private static List<String> started() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /** The update prompt that from opens once the backend's answer is in. */
    private static UpdateDialog offered(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            if (i != null && !UpdateDialog.class.getName().equals(i.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
            }
            return i != null && UpdateDialog.class.getName().equals(i.getComponent().getClassName());
        });
        return next(from, UpdateDialog.class);
    }

    @Test
    public void j2_theHomeScreenOffersANewVersionThatDownloadsAndAsksToBeInstalled() throws Exception {
        TryOnSupport.cameraAndSdCard();
        SERVER.release(10, "3.1.0", "新增发型和滤镜", false);
        UpdateDialog dialog = offered(StartTest.openHome());
        assertEquals("3.1.0", text(dialog, R.id.tv_vision));
        assertEquals("新增发型和滤镜", text(dialog, R.id.tv_content));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ib_colose).getVisibility());

        tap(dialog, R.id.btn_confirm);
        assertTrue(dialog.isFinishing());
        Intent download = shadowOf(dialog).getNextStartedService();
        String apkUrl = download.getStringExtra("apkUrl");
        assertEquals(SERVER.baseUrl() + "/files/visualglow-3.1.0.apk", apkUrl);
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // the installer is the device's part: the app hands it the downloaded file
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream served = new URL(apkUrl).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("下载完成，点击安装", done.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void j2_aForcedUpdateCantBeDismissedAndADeclinedOneIsOnlyOfferedWhenAsked() {
        SERVER.release(11, "3.2.0", "重要更新", true);
        UpdateDialog forced = offered(StartTest.openHome());
        assertEquals(View.GONE, forced.findViewById(R.id.ib_colose).getVisibility());
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
        SERVER.withdraw(11);

        SERVER.release(12, "3.3.0", "小改进", false);
        UpdateDialog optional = offered(StartTest.openHome());
        tap(optional, R.id.ib_colose);
        assertTrue(optional.isFinishing());
        started();

        // the app starts again without offering it; the settings' 检查更新 still does
        SettingActivity settings = openSettings();
        tap(settings, R.id.all_update);
        UpdateDialog asked = offered(settings);
        assertEquals("3.3.0", text(asked, R.id.tv_vision));
        assertFalse(started().contains(UpdateDialog.class.getName()));

        // nothing newer than the app itself
        SERVER.withdraw(12);
        tap(settings, R.id.all_update);
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new ArrayList<String>(), started());
    }
}
