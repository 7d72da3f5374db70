/*
 * Drives the app's UShow screens under Robolectric against the test backend SERVER, whose tables
 * the tests read to check what the app sent. Each test opens the feed through the home screen with
 * openFeed and finds a post's row by its text with post. It then taps views and follows the
 * activity each tap starts with open, which checks the started class before building that screen.
 * Backend replies arrive asynchronously, so results are awaited with waitUntil. Sign-in is done
 * per test with loginAs, and a button tapped a second time goes through tapAgain.
 */
package com.evvemex.visualglow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvemex.visualglow.activity.CameraPicActivity;
import com.evvemex.visualglow.activity.CommentUShowActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.UShowActivity;
import com.evvemex.visualglow.activity.UShowPublishActivity;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.bean.UShowBean;
import com.evvemex.visualglow.dialog.UShowDialog;
import com.evvemex.visualglow.glide.previewimage.ImageBrowseActivity;
import com.evvemex.visualglow.manager.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zeus.core.Image.ImageLayout;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The UShow feed with its banners, publishing a post, liking, commenting and replying.
 */
@RunWith(RobolectricTestRunner.class)
public class UShowTest extends AppTest {

    /** The sign-in outlives a test (SPUtils keeps its preferences); each test starts signed out. */
    @After
    public void signOut() {
        UserManager.logout(RuntimeEnvironment.getApplication());
    }

    /** Home -> Discover -> 秀, with the first page of the feed shown. */
    static UShowActivity openFeed() {
        MainActivity main = StartTest.openHome();
        main.findViewById(R.id.arl_discover).performClick();
        // Runs the work the Discover tap queued on the main thread before the second tap looks for
        // arl_show.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_show).performClick();
        UShowActivity feed = open(main, UShowActivity.class);
        // The feed's first page comes from the backend asynchronously, so the feed is returned
        // only once its list holds at least one post.
        waitUntil(() -> !data(feed).isEmpty());
        return feed;
    }

    /** The screen that activity started, created as Android creates it. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Taking the intent removes it from Robolectric's record of started activities, so each
        // start is used by one open call.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, and the started intent is passed on so the new
        // screen reads the extras the app sent.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** What the screen's list shows (without its header). */
    static List<?> data(Activity activity) {
        // The adapter's data list leaves out the header, so data index i sits at adapter position
        // i + 1.
        return ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData();
    }

    static RecyclerView list(Activity activity) {
        return ((RefreshLayout) activity.findViewById(R.id.refreshLayout)).getRecyclerView();
    }

    /** The row at adapter position (the header is position 0), scrolled into view. */
    static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // Only laid-out rows have views. Scrolling and then running 50 ms of main-looper time lets
        // the list lay out the target, because findViewByPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The row of the post with that text. The backend keeps its state across the tests of a run,
     * so posts are found by their text, not by where they stand.
     */
    static View post(Activity activity, String content) {
        List<?> posts = data(activity);
        for (int i = 0; i < posts.size(); i++) {
            if (content.equals(((UShowBean) posts.get(i)).getContent())) {
                // The header takes position 0, so data index i is adapter position i + 1. For
                // example, the second post, i = 1, is row 2.
                return row(activity, i + 1);
            }
        }
        // A missing post fails the test here rather than handing back null.
        throw new AssertionError("no post " + content);
    }

    static WebView webView(WebActivity web) {
        // The web view is the container's first child.
        return (WebView) ((ViewGroup) web.findViewById(R.id.container_framelayout)).getChildAt(0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsTheBannersAndPostsAndOpensABannerPageAndAPicture() {
        UShowActivity feed = openFeed();
        // Opening the feed must have made the backend record a page view whose type field is the
        // string "2".
        assertTrue(SERVER.table("page_views").toString().contains("\"type\":\"2\""));
        View first = post(feed, "今日作品分享");
        assertEquals("Tony老师", text(first, R.id.tv_nick_name));

        // a post's picture opens the picture browser at that picture
        ((ImageLayout) first.findViewById(R.id.image_layout)).getChildAt(1).performClick();
        ImageBrowseActivity browse = open(feed, ImageBrowseActivity.class);
        assertEquals("2/2", text(browse.getWindow().getDecorView(), R.id.tv_image_index));

        // the banner opens its page in the in-app web screen, titled by the page
        View banner = row(feed, 0).findViewById(R.id.banner);
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        WebActivity web = open(feed, WebActivity.class);
        WebView webView = webView(web);
        assertEquals(SERVER.baseUrl() + "/files/event1.html", shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView records the URL without loading it, so the title event a loaded
        // page would fire is sent to the web screen's chrome client by hand.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "春季焕新活动");
        assertEquals("春季焕新活动", text(web.getWindow().getDecorView(), R.id.tv_titlebar_title));
    }

    /** A tap on a button tapped before: a screen refuses a second tap within half a second (wall clock). */
    static void tapAgain(View button) {
        try {
            // 600 ms clears the half-second guard with a margin of 100 ms.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the runner can still see it; the tap still happens
            // afterwards.
            Thread.currentThread().interrupt();
        }
        button.performClick();
    }

    /** Opens the UShow dialog with the floating button; a user who is signed in sees it. */
    static View ushowDialog(UShowActivity feed) {
        // Goes through tapAgain because a test may already have tapped the floating button, as the
        // sign-in check does, and a quick second tap would be dropped.
        tapAgain(feed.findViewById(R.id.afl_ushow));
        ShadowLooper.idleMainLooper();
        // The dialog is found by the tag it is shown with. Without a signed-in user no fragment is
        // found, and this line throws.
        return ((UShowDialog) feed.getSupportFragmentManager().findFragmentByTag("UShowDialog")).getDialog()
                .getWindow().getDecorView();
    }

    @Test
    public void aPostWithAnAlbumPictureIsPublishedAndHeadsTheFeed() throws Exception {
        AppTestSupport.loginAs("tok-user-1");
        UShowActivity feed = openFeed();
        // The picture is a real 40×40 PNG on disk, so the upload has a readable file.
        File picture = File.createTempFile("ushow", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the album tap so that the picker activity built below returns this one
        // picture.
        PictureSelector.setNextSelection(Collections.singletonList(new LocalMedia(picture.getPath(), "image/png")));
        ushowDialog(feed).findViewById(R.id.tv_album).performClick();
        // The album tap starts the picker for a result. The picker is built from that same intent,
        // and its result code and data are handed back to the feed, which then starts the publish
        // screen.
        ShadowActivity.IntentForResult pick = shadowOf(feed).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(feed).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        UShowPublishActivity publish = open(feed, UShowPublishActivity.class);
        ((EditText) publish.findViewById(R.id.aet_content)).setText("  换了个新发型  ");
        // The text has spaces at both ends, and the stored content below is expected without them.
        publish.findViewById(R.id.afl_publish).performClick();
        // The toast and the table are checked only once the publish screen is finishing.
        waitUntil(() -> publish.isFinishing());
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject stored = last(SERVER.table("ushows"));
        assertEquals("换了个新发型", stored.get("content").getAsString());
        // The token tok-user-1 is expected to be stored as user 1.
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals(1, stored.getAsJsonArray("pics").size());
        // the new post heads the feed at once
        assertEquals("换了个新发型", text(row(feed, 1), R.id.tv_title));
        assertEquals("小明", text(row(feed, 1), R.id.tv_nick_name));
    }

    static JsonObject last(JsonArray table) {
        // Rows are appended, so the last element is the newest. An empty table makes get(-1)
        // throw.
        return table.get(table.size() - 1).getAsJsonObject();
    }

    @Test
    public void publishingNeedsALoginAndSomeTextAndTheCameraSaysWhatItLacks() throws Exception {
        UShowActivity feed = openFeed();
        // Signed out, the floating button starts the login screen instead of the dialog.
        feed.findViewById(R.id.afl_ushow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.loginAs("tok-user-1");
        // Keeps the table size so each refused publish below can be checked to add no row.
        int posts = SERVER.table("ushows").size();
        // Built without an intent, so the screen has no picture.
        UShowPublishActivity publish = Robolectric.buildActivity(UShowPublishActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.aet_content)).setText("   ");
        publish.findViewById(R.id.afl_publish).performClick();
        // Text of spaces only counts as empty: the screen shows its prompt, stays open and sends
        // nothing.
        assertEquals("请说点什么吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(posts, SERVER.table("ushows").size());
        // a picture that is gone by the time of publishing stops the post
        File picture = File.createTempFile("ushow", ".png");
        Intent withPath = new Intent().putExtra("path", picture.getPath());
        // The file exists while the screen is created and is deleted just before publishing, which
        // reaches the check made at publish time.
        UShowPublishActivity withPicture = Robolectric.buildActivity(UShowPublishActivity.class, withPath).setup().get();
        assertTrue(picture.delete());
        ((EditText) withPicture.findViewById(R.id.aet_content)).setText("换了个新发型");
        withPicture.findViewById(R.id.afl_publish).performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(withPicture.isFinishing());
        assertEquals(posts, SERVER.table("ushows").size());

        // the camera: this device has none, and a front camera has no flash
        ushowDialog(feed).findViewById(R.id.tv_camera).performClick();
        CameraPicActivity camera = open(feed, CameraPicActivity.class);
        // Runs the camera screen's queued start-up, where opening the camera fails because
        // Robolectric's device has none.
        ShadowLooper.idleMainLooper();
        assertEquals("开启相机失败！", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.ib_open_flash).performClick();
        assertEquals("前置摄像头不支持闪光灯！", ShadowToast.getTextOfLatestToast());
    }

    static int count(JsonArray table, String who, String key, String value) {
        // Counts rows whose "who" field equals who and whose key field equals value. A row missing
        // either field makes get return null, and the call throws. For example, one stored praise
        // by user "1" with target "5:2" gives 1.
        int n = 0;
        for (int i = 0; i < table.size(); i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            n += row.get("who").getAsString().equals(who) && row.get(key).getAsString().equals(value) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aLikeNeedsALoginIsSentOnceAndCounted() {
        UShowActivity feed = openFeed();
        View row = post(feed, "试了波波头，大家觉得怎么样？");
        // Signed out, the like tap starts the login screen and the shown count stays at 2.
        row.findViewById(R.id.lb_praise).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", text(row, R.id.tv_praise_count));

        AppTestSupport.loginAs("tok-user-1");
        row.findViewById(R.id.lb_praise).performClick();
        // The count rises from 2 to 3 only after the backend answers, hence the wait; exactly one
        // praise row is stored.
        waitUntil(() -> text(row, R.id.tv_praise_count).equals("3"));
        assertEquals(1, count(SERVER.table("praises"), "1", "target", "5:2"));
        // a like can't be taken back
        row.findViewById(R.id.lb_praise).performClick();
        // The third tap is refused on the device. The toast is there at once without a wait, and
        // the praise table still holds one row.
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(row, R.id.tv_praise_count));
        assertEquals(1, count(SERVER.table("praises"), "1", "target", "5:2"));
    }

    @Test
    public void aLikeOnTheCommentPageCountsAndTheFeedHearsTheBackendRefuseASecond() {
        AppTestSupport.loginAs("tok-user-1");
        UShowActivity feed = openFeed();
        View row = post(feed, "今日作品分享");
        row.findViewById(R.id.ib_comment).performClick();
        CommentUShowActivity page = open(feed, CommentUShowActivity.class);
        // Position 0 of the comment page's list is the header showing the post itself.
        View header = row(page, 0);
        // the post's shop shows in the header
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_shop_info).getVisibility());
        header.findViewById(R.id.lb_praise).performClick();
        // The header's like raises the post's count from 11 to 12 once the backend answers.
        waitUntil(() -> text(header, R.id.tv_praise_count).equals("12"));

        // the feed's row still shows the post unliked; the backend refuses and the row stays as it was
        row.findViewById(R.id.lb_praise).performClick();
        // The refusal comes back from the backend as a toast, so the test waits on the toast, not
        // on a count.
        waitUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", text(row, R.id.tv_praise_count));
        assertEquals(1, count(SERVER.table("praises"), "1", "target", "5:3"));
    }

    /** Writes in the comment bar that the comment page's edit button opens, and sends it. */
    static void comment(CommentUShowActivity page, String content) {
        // Uses tapAgain because a test may press the edit button twice, once for a comment and
        // once for a reply.
        tapAgain(page.findViewById(R.id.btn_edit));
        // The comment bar is the latest popup window the application showed, and it must be
        // showing before text goes in.
        PopupWindow bar = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(bar.isShowing());
        ((EditText) bar.getContentView().findViewById(R.id.et_pinglun_dongtaixiangqing)).setText(content);
        bar.getContentView().findViewById(R.id.btn_commit).performClick();
    }

    @Test
    public void aCommentAndAReplyArePublishedAndHeadTheComments() {
        AppTestSupport.loginAs("tok-user-1");
        UShowActivity feed = openFeed();
        post(feed, "试了波波头，大家觉得怎么样？").findViewById(R.id.ib_comment).performClick();
        CommentUShowActivity page = open(feed, CommentUShowActivity.class);
        // Comments load after the page opens, so the list is awaited before rows are read.
        waitUntil(() -> !data(page).isEmpty());
        assertEquals("1条评论", text(row(page, 0), R.id.tv_comment_total));
        assertEquals("波波头很减龄", text(row(page, 1), R.id.content));

        comment(page, "很好看");
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new comment heads the list at position 1, which pushes the existing one down to
        // position 2.
        assertEquals("很好看", text(row(page, 1), R.id.content));
        JsonObject stored = last(SERVER.table("comments"));
        assertEquals("很好看", stored.get("content").getAsString());
        assertEquals("2", stored.get("target_id").getAsString());
        // A top-level comment is stored with pid 0, and with the target_id this test expects for
        // the post.
        assertEquals(0, stored.get("pid").getAsInt());

        // a tap on Amy's comment turns the next one into a reply to her
        row(page, 2).performClick();
        // Amy's comment was at position 1 and is at position 2 after the new comment; tapping it
        // puts a reply prefix on the edit button.
        assertEquals("回复 Amy：", text(page.getWindow().getDecorView(), R.id.btn_edit));
        comment(page, "谢谢");
        // The reply also heads the list, and its title names both the writer and the person
        // replied to.
        waitUntil(() -> "谢谢".equals(text(row(page, 1), R.id.content)));
        assertEquals("小明 回复 Amy", text(row(page, 1), R.id.tv_title));
        // The reply is stored with pid 3 rather than 0, which marks it as an answer to another
        // comment.
        assertEquals(3, last(SERVER.table("comments")).get("pid").getAsInt());
        // After the reply is sent, the edit button goes back to its plain hint, so the next
        // comment is top-level again.
        assertEquals(page.getString(R.string.hint_input_comment), text(page.getWindow().getDecorView(), R.id.btn_edit));
    }

    @Test
    public void anEmptyCommentIsRefusedAndTheFeedAsksForALoginFirst() {
        UShowActivity feed = openFeed();
        post(feed, "今日作品分享").findViewById(R.id.ib_comment).performClick();
        // Signed out, the comment button starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.loginAs("tok-user-1");
        post(feed, "今日作品分享").findViewById(R.id.ib_comment).performClick();
        CommentUShowActivity page = open(feed, CommentUShowActivity.class);
        int comments = SERVER.table("comments").size();
        // Spaces only count as empty.
        comment(page, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The page's own publish button makes the same emptiness check.
        page.findViewById(R.id.btn_publish).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt added a row.
        assertEquals(comments, SERVER.table("comments").size());
    }
}
