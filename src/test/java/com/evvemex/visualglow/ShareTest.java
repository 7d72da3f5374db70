/*
 * Robolectric tests that drive the app's share flows through its real screens and then read the
 * tables that AppTestSupport.SERVER records. rows and lastRow read those tables, and shareSheet
 * checks whichever dialog opened last. tapHair, lockBadge and shareToUnlock walk the home hair
 * library and its lock dialog, while savedPicture, openAlbum and albumPicture put a picture file
 * in the album folder and find its cell. Each test takes a table's row count before an action and
 * compares it afterwards: a refused or cancelled action must leave the count unchanged, and a
 * successful one must add exactly one row. Because the backend answers asynchronously, results are
 * awaited with waitUntil.
 */
package com.evvemex.visualglow;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.evvemex.visualglow.activity.AlbumActivity;
import com.evvemex.visualglow.activity.CameraActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.SettingActivity;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.zeus.core.Image.ImageAttr;
import com.zeus.core.Zeus;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.evvemex.visualglow.AccountTest.next;
import static com.evvemex.visualglow.AccountTest.tap;
import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Unlocking a hairstyle by sharing the app, a share page of album pictures, and
 * sharing the app from the settings. The share targets are stand-ins that answer cancelled unless
 * a test makes the next share succeed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {

    /**
     * Counts a SERVER table's rows. Tests read it before an action and compare afterwards, so rows
     * left by earlier steps do not matter.
     */
    private static int rows(String table) {
        return SERVER.table(table).size();
    }

    /**
     * Takes the newest row, on the assumption that rows are appended at the end. On an empty table
     * rows.get(-1) throws, so call it only once a row is known to exist.
     */
    private static JsonObject lastRow(String table) {
        JsonArray rows = SERVER.table(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The share sheet just shown: 分享到, then the four targets. */
    private static Dialog shareSheet() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The assertion pins the title and the order of all four targets, so adding, removing or
        // reordering a target breaks every test that opens the sheet.
        assertEquals("[分享到, 微信好友, 朋友圈, QQ, 微博]", ViewDump.texts(sheet.getWindow().getDecorView()).toString());
        return sheet;
    }

    @Test
    public void theSettingsShareTheAppAndASuccessfulShareIsCounted() throws Exception {
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.ib_setting);
        SettingActivity settings = next(mine, SettingActivity.class);
        // Taken before both share attempts, so the cancelled attempt and the successful one are
        // both measured against this one count.
        int counts = rows("share_counts");

        // the user backs out of Weibo: nothing is counted
        tap(settings, R.id.btn_share);
        shareSheet().findViewById(R.id.btn_weibo_share).performClick();
        assertEquals(counts, rows("share_counts"));

        // The second tap on the same button goes through UShowTest.tapAgain, not tap.
        UShowTest.tapAgain(settings.findViewById(R.id.btn_share));
        // Must be set before the click that starts the share, because that click is what consumes
        // it.
        WeiboShareSDK.setNextShareSucceeds();
        shareSheet().findViewById(R.id.btn_weibo_share).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The count row is written after an asynchronous request, so the test waits for counts + 1
        // rather than asserting at once.
        waitUntil(() -> rows("share_counts") == counts + 1);
        // The Weibo target, fourth in the sheet, is recorded as platform "4".
        assertEquals("4", lastRow("share_counts").get("share_platform").getAsString());
        // the shared link is the app's page on the backend
        try (InputStream page = new URL(Zeus.getAppClient()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>VisualGlow</title>"));
        }
    }

    /** Taps the hair library's hairstyle at position (its page loaded as the list scrolls). */
    private static void tapHair(MainActivity main, int position) {
        RecyclerView library = ((RefreshLayout) main.findViewById(R.id.refreshLayout)).getRecyclerView();
        // Each poll measures the RecyclerView and lays it out at 480x2000 so that it binds view
        // holders. The holder for position exists only once its page of hairstyles has loaded, so
        // the loop retries until it does.
        waitUntil(() -> {
            library.measure(0, 0);
            library.layout(0, 0, 480, 2000);
            return library.findViewHolderForAdapterPosition(position) != null;
        });
        library.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted to the main thread, so the lock dialog or the next
        // activity exists before the caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    private static View lockBadge(MainActivity main, int position) {
        RecyclerView library = ((RefreshLayout) main.findViewById(R.id.refreshLayout)).getRecyclerView();
        // Relies on the holder still being bound from the layout done in tapHair; it lays nothing
        // out itself.
        return library.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_lock);
    }

    /** The unlock dialog's share button: the share sheet. */
    private static Dialog shareToUnlock(MainActivity main) {
        // The dialog is found through its fragment tag. If no LockDialog fragment is shown,
        // findFragmentByTag gives null and this line throws.
        Dialog lock = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LockDialog")).getDialog();
        // The lock text is checked before the click, so a wrong dialog fails here rather than at
        // the share sheet.
        assertTrue(ViewDump.texts(lock.getWindow().getDecorView()).contains("该发型已锁定，分享应用即可解锁"));
        lock.findViewById(R.id.tv_share).performClick();
        ShadowLooper.idleMainLooper();
        return shareSheet();
    }

    @Test
    public void aLockedHairstyleIsUnlockedBySharingTheApp() {
        MainActivity main = StartTest.openHome();
        // 复古波波头, the fourth hairstyle, is locked
        tapHair(main, 3);
        assertEquals(View.VISIBLE, lockBadge(main, 3).getVisibility());

        // a share to QQ that the user cancels unlocks nothing
        AccountTest.installQQ(main);
        shareToUnlock(main).findViewById(R.id.btn_qq_share).performClick();
        // The QQ share returns through an activity result, which AccountTest.answerForResult
        // supplies. The toast then reports that the unlock failed.
        AccountTest.answerForResult(main);
        assertEquals("解锁失败！", ShadowToast.getTextOfLatestToast());

        // The unlock count is taken only now, so the failed QQ attempt is shown to add nothing
        // before the successful Weibo one.
        int unlocks = rows("unlocks");
        // Tapping the still-locked hairstyle opens the lock dialog again for the second attempt.
        tapHair(main, 3);
        WeiboShareSDK.setNextShareSucceeds();
        shareToUnlock(main).findViewById(R.id.btn_weibo_share).performClick();
        waitUntil(() -> "解锁发型成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unlocks + 1, rows("unlocks"));
        // Position 3 maps to hair_id "4", consistent with the first hairstyle having id "1", as
        // StartTest asserts.
        assertEquals("4", lastRow("unlocks").get("hair_id").getAsString());

        // the home page shows it unlocked at once, and it opens in the try-on camera
        RecyclerView library = ((RefreshLayout) main.findViewById(R.id.refreshLayout)).getRecyclerView();
        // Waits until the adapter's bean shows is_lock == 0. Only then does a tap open the camera
        // instead of the lock dialog again.
        waitUntil(() -> ((HairInfoBean) StylistTest.data(library).get(3)).getIs_lock() == 0);
        tapHair(main, 3);
        assertEquals(View.GONE, lockBadge(main, 3).getVisibility());
        // next asserts that the tap started CameraActivity.
        next(main, CameraActivity.class);
    }

    /** A picture the try-on saved to the album (its folder, its HF_WK name). */
    private static File savedPicture(String name) throws Exception {
        // Run before the file is written into BaseConstants.SD_ALBUM_GLOW_SHARE.
        TryOnSupport.cameraAndSdCard();
        File picture = new File(BaseConstants.SD_ALBUM_GLOW_SHARE, name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40x40 ARGB bitmap is saved as PNG so the album finds a real, decodable image
            // file. The quality of 100 has no effect for PNG.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    private static AlbumActivity openAlbum() {
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.btn_album);
        return next(mine, AlbumActivity.class);
    }

    /** The album's picture of that file, laid out. */
    @SuppressWarnings("unchecked")
    private static View albumPicture(AlbumActivity album, File picture) {
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        // The tall 4000 px layout binds holders for the grid's cells, so
        // findViewHolderForAdapterPosition returns the matched cell.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        List<ImageAttr> pictures = ((BaseQuickAdapter<ImageAttr, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < pictures.size(); i++) {
            // Matching is by exact path string, so ImageAttr.path must equal the File's getPath()
            // for the picture to be found.
            if (picture.getPath().equals(pictures.get(i).path)) {
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no picture " + picture);
    }

    @Test
    public void aSharePageOfTheChosenAlbumPictures() throws Exception {
        // The name carries the HF_WK prefix the helper describes, so the album lists the file.
        File picture = savedPicture("HF_WK_j20.png");
        AppTestSupport.loginAs("tok-user-1");
        AlbumActivity album = openAlbum();
        // Clicking the cell's checkbox is what selects the picture for the page.
        albumPicture(album, picture).findViewById(R.id.checkbox).performClick();
        tap(album, R.id.btn_create);
        // The toast appears right after the tap, before the page has been made.
        assertEquals("正在为你制作页面...", ShadowToast.getTextOfLatestToast());
        // The web screen starts only after the backend answers, so the test waits for a started
        // activity before calling next.
        waitUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        WebActivity web = next(album, WebActivity.class);
        JsonObject made = lastRow("share_pages");
        // "who" is "1", the user that token tok-user-1 logs in as, just as orders in ShopBookTest
        // record user_id "1".
        assertEquals("1", made.get("who").getAsString());
        // pics counts the chosen pictures: exactly the one ticked above.
        assertEquals(1, made.get("pics").getAsInt());
        WebView page = UShowTest.webView(web);
        // The web view must load exactly the URL the backend stored for the page.
        assertEquals(made.get("url").getAsString(), shadowOf(page).getLastLoadedUrl());
        try (InputStream served = new URL(made.get("url").getAsString()).openStream()) {
            assertTrue(new String(served.readAllBytes(), StandardCharsets.UTF_8).contains("小明的发型相册"));
        }
    }

    @Test
    public void theSharePageNeedsALoginAndAChosenPicture() throws Exception {
        // A picture exists, but none is ticked, so the second tap hits the empty-choice check.
        savedPicture("HF_WK_j20b.png");
        int pages = rows("share_pages");
        AlbumActivity album = openAlbum();
        // With no login, the create button opens LoginActivity before any picture check.
        tap(album, R.id.btn_create);
        next(album, LoginActivity.class);

        AppTestSupport.loginAs("tok-user-1");
        // After logging in, the same button now reaches the picture check and stops with a toast.
        UShowTest.tapAgain(album.findViewById(R.id.btn_create));
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a request that stored a page.
        assertEquals(pages, rows("share_pages"));
    }
}
