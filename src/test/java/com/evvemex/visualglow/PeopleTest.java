/*
 * Robolectric tests for following users, the list of whom a user follows, and the articles list.
 * They reuse the UShowTest helpers to open screens, find rows and read adapter data. Each test
 * drives taps on real screens and then checks the fake server's "follows" or "page_views" table,
 * mostly after waiting for a toast, because requests finish asynchronously. A sign-out after each
 * test keeps a login from carrying into the next.
 */
package com.evvemex.visualglow;

import android.content.Intent;
import android.view.View;

import com.evvemex.visualglow.activity.AttentionActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.SuperShowActivity;
import com.evvemex.visualglow.activity.UShowActivity;
import com.evvemex.visualglow.activity.UserActivity;
import com.evvemex.visualglow.activity.WebActivity;
import com.evvemex.visualglow.manager.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.UShowTest.data;
import static com.evvemex.visualglow.UShowTest.open;
import static com.evvemex.visualglow.UShowTest.post;
import static com.evvemex.visualglow.UShowTest.row;
import static com.evvemex.visualglow.UShowTest.tapAgain;
import static com.evvemex.visualglow.UShowTest.text;
import static com.evvemex.visualglow.UShowTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's page and following them, whom I follow, the 大咖秀 articles.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends AppTest {

    @After
    public void signOut() {
        // Logging out after every test matters because the login-required test expects no user to
        // be signed in.
        UserManager.logout(RuntimeEnvironment.getApplication());
    }

    /** The feed's post by 微信用户 (user 4): a tap on its author opens their page. */
    private static UserActivity openUser4() {
        // The author's page is reached by the user_info area of one known feed post, then awaited
        // until its adapter has data.
        UShowActivity feed = UShowTest.openFeed();
        post(feed, "试了波波头，大家觉得怎么样？").findViewById(R.id.user_info).performClick();
        UserActivity page = open(feed, UserActivity.class);
        waitUntil(() -> !data(page).isEmpty());
        return page;
    }

    /** How many of user who's follows of type 1 (users) point at to_uid ("" = at anyone). */
    private static int follows(String who, String to) {
        // Counts matching rows; only rows of type "1" count. Example: rows (who 1, type 1, to 4)
        // and (who 1, type 1, to 2) give 1 for ("1","4") and 2 for ("1","").
        JsonArray table = SERVER.table("follows");
        int n = 0;
        for (int i = 0; i < table.size(); i++) {
            JsonObject f = table.get(i).getAsJsonObject();
            n += f.get("who").getAsString().equals(who) && f.get("type").getAsString().equals("1")
                    && (to.isEmpty() || f.get("to_uid").getAsString().equals(to)) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aUserPageShowsTheirPostsAndTheTitleBarFollowsAndUnfollowsThem() {
        AppTestSupport.loginAs("tok-user-1");
        UserActivity page = openUser4();
        // The follow button and state label sit in the title bar, found through the window's decor
        // view.
        View screen = page.getWindow().getDecorView();
        assertEquals("微信用户", text(row(page, 0), R.id.tv_name));
        assertEquals("试了波波头，大家觉得怎么样？", text(row(page, 1), R.id.tv_title));
        assertEquals("关注", text(screen, R.id.tv_state));

        screen.findViewById(R.id.all_attention).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", text(screen, R.id.tv_state));
        // Exactly one row proves the follow was stored once, not duplicated.
        assertEquals(1, follows("1", "4"));

        // The unfollow uses the same button; the follow state decides which request is sent.
        tapAgain(screen.findViewById(R.id.all_attention));
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(screen, R.id.tv_state));
        assertEquals(0, follows("1", "4"));
    }

    @Test
    public void followingNeedsALoginAndASecondTapWaitsForTheFirst() {
        UserActivity page = openUser4();
        page.findViewById(R.id.all_attention).performClick();
        // Without a login, the tap opens the login screen and sends nothing, so no row is stored.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, follows("1", "4"));

        AppTestSupport.loginAs("tok-user-1");
        // Two taps in a row: the second arrives while the first request is still pending and is
        // refused with a busy toast.
        tapAgain(page.findViewById(R.id.all_attention));
        tapAgain(page.findViewById(R.id.all_attention));
        assertEquals("操作中请稍后再试！", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first tap reached the server, so one row exists.
        assertEquals(1, follows("1", "4"));
        // once it is done, a tap works again
        tapAgain(page.findViewById(R.id.all_attention));
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, follows("1", "4"));
    }

    @Test
    public void myPageListsWhomIFollowAndOpensTheirPages() {
        AppTestSupport.loginAs("tok-user-1");
        MainActivity main = StartTest.openHome();
        main.findViewById(R.id.arl_discover).performClick();
        // The discover tab must be shown before the me entry is tapped; idling the looper lets
        // that switch finish.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_me).performClick();
        MineActivity mine = open(main, MineActivity.class);
        // The header row shows the user's name once the user is loaded, which the follow button
        // needs.
        waitUntil(() -> "小明".equals(text(row(mine, 0), R.id.btn_login)));
        row(mine, 0).findViewById(R.id.btn_attention).performClick();
        AttentionActivity attention = open(mine, AttentionActivity.class);
        waitUntil(() -> !data(attention).isEmpty());
        // The expected count is read from the server table, so the text stays right if the seed
        // data changes.
        assertEquals("共关注" + follows("1", "") + "个人", text(attention.getWindow().getDecorView(), R.id.tv_attention_count));
        assertEquals("Tony老师", text(row(attention, 0), R.id.tv_name));

        row(attention, 0).performClick();
        Intent next = shadowOf(attention).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the followed user's page with that user's id as the "id" extra.
        assertEquals("2", next.getStringExtra("id"));

        // someone who follows nobody sees the empty view
        AttentionActivity none = Robolectric.buildActivity(AttentionActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        waitUntil(() -> "共关注0个人".equals(text(none.getWindow().getDecorView(), R.id.tv_attention_count)));
        assertTrue(ViewDump.texts(none.getWindow().getDecorView()).contains(none.getString(R.string.empty_no_attention)));
    }

    @Test
    public void theArticlesOpenInTheWebScreenThatCanShareThem() {
        MainActivity main = StartTest.openHome();
        main.findViewById(R.id.arl_discover).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_master).performClick();
        SuperShowActivity articles = open(main, SuperShowActivity.class);
        waitUntil(() -> data(articles).size() == 2);
        // Opening the articles list records a page view of type "3", checked by its JSON text.
        assertTrue(SERVER.table("page_views").toString().contains("\"type\":\"3\""));
        assertEquals("大咖秀", text(articles.getWindow().getDecorView(), R.id.tv_titlebar_title));

        row(articles, 1).performClick();
        WebActivity web = open(articles, WebActivity.class);
        // The article's URL is the server's base URL plus a file path, loaded in the web view.
        assertEquals(SERVER.baseUrl() + "/files/dakashuo2.html", shadowOf(webView(web)).getLastLoadedUrl());
        web.findViewById(R.id.stub_right_button).performClick();
        // The title bar's right button opens a share dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
