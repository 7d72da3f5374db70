/*
 * Robolectric tests of the app's update check and of each row on the settings screen, driven by
 * taps against the shared test backend SERVER. Tests that publish a release leave it on SERVER
 * until withdrawReleases runs after each test, so no release leaks into another test. Screens that
 * a tap starts are read from the application's queue of started intents. started() empties that
 * queue, and offered() pops intents until an UpdateDialog heads it. A test calls started() to
 * clear the queue before the steps whose starts it checks.
 */
package com.evvemex.visualglow;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evvemex.visualglow.activity.AboutUsActivity;
import com.evvemex.visualglow.activity.AlterPayPasswordActivity;
import com.evvemex.visualglow.activity.FeedbackActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check, and what the settings screen (发现 → 我的 → the settings
 * button) offers: the pay password, feedback, the image cache, the agreement, the merchant page and
 * about us.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /** Versions a test released: the backend's newest stays the app's own for the other tests. */
    @After
    public void withdrawReleases() {
        // The range covers each code the tests here release (10, 11 and 12), so a test that fails
        // midway still leaves the backend's newest version as the app's own.
        for (int code = 10; code <= 13; code++) {
            SERVER.withdraw(code);
        }
    }

    /**
     * Reaches settings as a user does, from the mine screen through its settings button; next then
     * hands back the SettingActivity that the tap started.
     */
    private static SettingActivity openSettings() {
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.ib_setting);
        return next(mine, SettingActivity.class);
    }

    /** Class names of the screens started since the last look, in order. */
    private static List<String> started() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so this loop drains the queue and
        // a second call right after returns an empty list. An implicit intent, such as an
        // installer's ACTION_VIEW, has no component and is listed by its action instead.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        }
        return names;
    }

    /** The update prompt that from opens once the backend's answer is in. */
    private static UpdateDialog offered(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        // The predicate only peeks. A different screen at the head of the queue is popped so that
        // the next poll sees the intent behind it. The wait ends once an UpdateDialog intent is at
        // the head, and that intent is left there for next to take.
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
    public void theHomeScreenOffersANewVersionThatDownloadsAndAsksToBeInstalled() throws Exception {
        TryOnSupport.cameraAndSdCard();
        // The last argument false makes the release optional; the forced release in the next test
        // passes true and hides the close button.
        SERVER.release(10, "3.1.0", "新增发型和滤镜", false);
        UpdateDialog dialog = offered(StartTest.openHome());
        assertEquals("3.1.0", text(dialog, R.id.tv_vision));
        assertEquals("新增发型和滤镜", text(dialog, R.id.tv_content));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ib_colose).getVisibility());

        tap(dialog, R.id.btn_confirm);
        assertTrue(dialog.isFinishing());
        // Confirming starts UpdateService with the file's URL. Robolectric only records a started
        // service, so the test builds the service and delivers the start itself, with flags 0 and
        // start id 1.
        Intent download = shadowOf(dialog).getNextStartedService();
        String apkUrl = download.getStringExtra("apkUrl");
        assertEquals(SERVER.baseUrl() + "/files/visualglow-3.1.0.apk", apkUrl);
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // the installer is the device's part: the app hands it the downloaded file
        Application app = RuntimeEnvironment.getApplication();
        // The download ends asynchronously; the installer intent appears only after the file is
        // written.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must match the served bytes exactly, so a partial or altered
        // download fails here.
        try (InputStream served = new URL(apkUrl).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is read; it must announce the finished download.
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("下载完成，点击安装", done.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aForcedUpdateCantBeDismissedAndADeclinedOneIsOnlyOfferedWhenAsked() {
        SERVER.release(11, "3.2.0", "重要更新", true);
        // A forced prompt hides its close button and ignores the back key. Release 11 is then
        // withdrawn so that the next start offers release 12 instead.
        UpdateDialog forced = offered(StartTest.openHome());
        assertEquals(View.GONE, forced.findViewById(R.id.ib_colose).getVisibility());
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
        SERVER.withdraw(11);

        SERVER.release(12, "3.3.0", "小改进", false);
        UpdateDialog optional = offered(StartTest.openHome());
        tap(optional, R.id.ib_colose);
        assertTrue(optional.isFinishing());
        // Clears the queue, so the later check sees only what the settings button starts.
        started();

        // the app starts again without offering it; the settings' 检查更新 still does
        SettingActivity settings = openSettings();
        tap(settings, R.id.all_update);
        UpdateDialog asked = offered(settings);
        assertEquals("3.3.0", text(asked, R.id.tv_vision));
        // offered has already taken the one UpdateDialog intent, so this checks that the settings
        // button started no second prompt.
        assertFalse(started().contains(UpdateDialog.class.getName()));

        // nothing newer than the app itself
        SERVER.withdraw(12);
        // With release 12 withdrawn, nothing is newer than the app, so the check answers with a
        // toast and starts no screen.
        tap(settings, R.id.all_update);
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new ArrayList<String>(), started());
    }

    @Test
    public void thePayPasswordScreenOpensOnlyWhenTheCardHasAPassword() {
        // signed out, or signed in without a card password, the row does nothing
        SettingActivity settings = openSettings();
        // The first tap is made signed out, the second as an account without a card password. The
        // empty list afterwards shows that neither tap started a screen.
        tap(settings, R.id.btn_password);
        AppTestSupport.loginAs("tok-stylist-2");
        tap(settings, R.id.btn_password);
        assertEquals(new ArrayList<String>(), started());

        AppTestSupport.loginAs("tok-user-1");
        tap(settings, R.id.btn_password);
        AlterPayPasswordActivity screen = next(settings, AlterPayPasswordActivity.class);
        // ViewDump.texts lists the screen's texts in the order they appear.
        assertEquals("[修改支付密码, 请输入原支付密码, 忘记密码？]",
                ViewDump.texts(screen.getWindow().getDecorView()).toString());
        type(screen, R.id.pv_password, "123456");
        // 忘记密码 leads nowhere yet
        tap(screen, R.id.btn_forget_pwd);
        assertEquals(new ArrayList<String>(), started());
        assertFalse(screen.isFinishing());
    }

    /**
     * The adapter comes back with its item type unknown, so the cast to a feedback adapter is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    private static List<FeedbackMultipleItem> bubbles(FeedbackActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        return ((BaseQuickAdapter<FeedbackMultipleItem, ?>) list.getAdapter()).getData();
    }

    private static FeedbackMultipleItem last(List<FeedbackMultipleItem> bubbles) {
        return bubbles.get(bubbles.size() - 1);
    }

    private static JsonObject lastStored() {
        // Reads the newest row of the backend's feedbacks table, the one the latest send stored.
        return SERVER.table("feedbacks").get(SERVER.table("feedbacks").size() - 1).getAsJsonObject();
    }

    @Test
    public void feedbackWithTextAndAPictureFromTheSettings() {
        AppTestSupport.loginAs("tok-user-1");
        SettingActivity settings = openSettings();
        tap(settings, R.id.btn_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // Three bubbles: the local welcome plus the two-message thread the backend already holds
        // for this account.
        waitUntil(() -> bubbles(feedback).size() == 3);
        // the welcome, then my question and the answer from the backend
        assertEquals("您好，欢迎提出宝贵意见，我们会尽快回复您！", bubbles(feedback).get(0).getContent());
        assertEquals(3, bubbles(feedback).get(1).getItemType());
        assertEquals("相机打不开怎么办？", bubbles(feedback).get(1).getContent());
        assertEquals("请在系统设置里允许相机权限。", bubbles(feedback).get(2).getContent());

        type(feedback, R.id.et_input, "希望多一些短发");
        tap(feedback, R.id.btn_send);
        assertEquals("", text(feedback, R.id.et_input));
        FeedbackMultipleItem sent = last(bubbles(feedback));
        assertEquals("希望多一些短发", sent.getContent());
        // Send state 2 is awaited before reading the backend, so the stored row is read only after
        // the send has finished.
        waitUntil(() -> sent.getSendState() == 2);
        assertEquals("希望多一些短发", lastStored().get("content").getAsString());
        assertEquals("1", lastStored().get("who").getAsString());

        // The photo the chooser will return is set up before the tap, and answerForResult delivers
        // it to the feedback screen afterwards.
        AccountTest.pickPhoto();
        tap(feedback, R.id.ib_pick_pic);
        AccountTest.answerForResult(feedback);
        FeedbackMultipleItem picture = last(bubbles(feedback));
        assertEquals(4, picture.getItemType());
        waitUntil(() -> picture.getSendState() == 2);
        String uploaded = lastStored().get("piccon_thumb").getAsString();
        assertTrue(uploaded.startsWith(SERVER.baseUrl()));

        // the thread comes back from the backend next time
        UShowTest.tapAgain(settings.findViewById(R.id.btn_feedback));
        FeedbackActivity again = next(settings, FeedbackActivity.class);
        // Five bubbles: the earlier three, then the text and the picture just sent, in order. The
        // picture bubble carries the same URL that was uploaded.
        waitUntil(() -> bubbles(again).size() == 5);
        assertEquals("希望多一些短发", bubbles(again).get(3).getContent());
        assertEquals(uploaded, bubbles(again).get(4).getPicUrl());
    }

    @Test
    public void blankFeedbackCantBeSent() {
        SettingActivity settings = openSettings();
        tap(settings, R.id.btn_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // The send button stays disabled for empty or spaces-only input; text with spaces around a
        // word enables it.
        assertFalse(feedback.findViewById(R.id.btn_send).isEnabled());
        type(feedback, R.id.et_input, "   ");
        assertFalse(feedback.findViewById(R.id.btn_send).isEnabled());
        type(feedback, R.id.et_input, " 好用 ");
        assertTrue(feedback.findViewById(R.id.btn_send).isEnabled());
    }

    @Test
    public void theSettingsShowTheImageCacheSizeAndClearIt() throws Exception {
        // Glide, a singleton, would still hold the cache folder of an earlier test's Application
        Glide.tearDown();
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // Writes 3 MiB of zeros into Glide's photo cache folder, so the shown size must reach at
        // least 3 MB.
        Files.write(new File(cache, "cached-picture").toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity settings = openSettings();
        // the picture and what the screens before cached
        waitUntil(() -> text(settings, R.id.tv_cache).endsWith("MB"));
        // The unit suffix is stripped before parsing, so "3.45MB" is read as 3.45.
        assertTrue(Double.parseDouble(text(settings, R.id.tv_cache).replace("MB", "")) >= 3);

        tap(settings, R.id.ll_clear_cache);
        // The progress bar shows right after the tap because clearing runs in the background. The
        // size text showing again marks the end of the clearing.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.pb_cache).getVisibility());
        waitUntil(() -> settings.findViewById(R.id.tv_cache).getVisibility() == View.VISIBLE);
        assertEquals("0.00MB", text(settings, R.id.tv_cache));
        assertEquals(View.GONE, settings.findViewById(R.id.pb_cache).getVisibility());
        assertFalse(new File(cache, "cached-picture").exists());
    }

    @Test
    public void theAgreementTheMerchantPageAndAboutUs() {
        SettingActivity settings = openSettings();
        tap(settings, R.id.btn_agreement);
        WebActivity agreement = next(settings, WebActivity.class);
        // The URL the web view last loaded tells which page each row opens.
        assertEquals("http://app.example/yhxy.html", shadowOf(UShowTest.webView(agreement)).getLastLoadedUrl());
        assertEquals("用户协议", text(agreement, R.id.tv_titlebar_title));

        tap(settings, R.id.btn_auth);
        WebActivity merchant = next(settings, WebActivity.class);
        assertEquals("http://www.app.example/guanwnag/shop.html", shadowOf(UShowTest.webView(merchant)).getLastLoadedUrl());

        tap(settings, R.id.btn_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The about screen's version, 3.0.0, is the one no released version here may match for the
        // app to stay current.
        assertEquals("[关于我们, VisualGlow, 版本 3.0.0]", ViewDump.texts(about.getWindow().getDecorView()).toString());
    }
}
