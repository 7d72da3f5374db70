/*
 * Drives the stylist list, a stylist's page and the rankings under Robolectric, checking each
 * screen against the fake backend's tables. The static helpers form a chain that the tests, and
 * other test classes such as ThreeDTryOnTest, reuse. openStylists walks from home to the stylist
 * list, and open turns the intent the previous screen last started into a built, set-up activity.
 * list, data, row and text then pull out a RefreshLayout's RecyclerView, its adapter data, a
 * laid-out row and a TextView's text. Counts are computed from SERVER's follows, hairs and wears
 * tables, not hard-coded, and each test that follows a stylist unfollows again before it ends.
 */
package com.evvemex.visualglow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.RankingActivity;
import com.evvemex.visualglow.activity.StylistActivity;
import com.evvemex.visualglow.activity.StylistDetailActivity;
import com.evvemex.visualglow.fragment.RankingFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stylists and following them, a stylist's page, the stylist rankings.
 */
@RunWith(RobolectricTestRunner.class)
public class StylistTest extends AppTest {

    /** The sign-in outlives a test (SPUtils keeps its preferences); each test starts signed out. */
    /** Home -> Discover -> 造型师, with the stylists shown (Tony老师, then Amy). */
    static StylistActivity openStylists() {
        MainActivity main = StartTest.openHome();
        main.findViewById(R.id.arl_discover).performClick();
        // Idling the main looper runs the work the Discover tap posted, so the stylist entry
        // exists and reacts before it is tapped.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_stylist).performClick();
        // open fails here unless the tap started StylistActivity.
        StylistActivity stylists = open(main, StylistActivity.class);
        RecyclerView list = list(stylists.findViewById(R.id.refreshLayout));
        // The list fills asynchronously; waiting for exactly two entries means both stylists have
        // arrived before any row is read.
        waitUntil(() -> data(list).size() == 2);
        return stylists;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Robolectric records the started intent but launches nothing, so the previous action must
        // have started a screen; popping its intent also keeps later checks on the same activity
        // from seeing it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume, so its views and first
        // loads are in place when it is returned.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static RecyclerView list(View refreshLayout) {
        // The cast holds only for a RefreshLayout view; any other view throws ClassCastException.
        return ((RefreshLayout) refreshLayout).getRecyclerView();
    }

    static List<?> data(RecyclerView list) {
        // The adapter must be a BaseQuickAdapter; the returned list is what the size conditions in
        // waitUntil poll.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first and then idling 50 ms lets the layout manager lay the row out;
        // findViewByPosition returns null for a position that is not laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tapAgain(View button) {
        try {
            // Thread.sleep lets real wall-clock time pass, which idling the looper would not do;
            // if the sleep is interrupted, the flag is restored and the tap still happens.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        button.performClick();
    }

    /** Whether user who follows user (stylist) to. */
    private static boolean follows(String who, String to) {
        // Linear scan of the backend's follows rows: a row matches only when who, type "1" and
        // to_uid all equal the given strings, so follows("1", "3") turns true once user 1 follows
        // Amy.
        JsonArray table = SERVER.table("follows");
        for (int i = 0; i < table.size(); i++) {
            JsonObject f = table.get(i).getAsJsonObject();
            if (f.get("who").getAsString().equals(who) && f.get("type").getAsString().equals("1")
                    && f.get("to_uid").getAsString().equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** A count over the stylist's works as the backend holds it (other tests add likes and try-ons). */
    private static int sum(String author, String field) {
        int total = 0;
        // Adds field from every hairs row whose author_id equals author; every row must carry
        // field as an int. For example, sum("2", "praise_cnt") totals the likes on Tony's works.
        for (JsonElement e : SERVER.table("hairs")) {
            JsonObject hair = e.getAsJsonObject();
            total += hair.get("author_id").getAsString().equals(author) ? hair.get(field).getAsInt() : 0;
        }
        return total;
    }

    private static int works(String author) {
        int total = 0;
        // Counts the hairs rows by author; the list shows two of them as pictures and the rest as
        // "+n", so three works give "+1".
        for (JsonElement e : SERVER.table("hairs")) {
            total += e.getAsJsonObject().get("author_id").getAsString().equals(author) ? 1 : 0;
        }
        return total;
    }

    private static int recentWears(String author) {
        int total = 0;
        // Each wears row is compared with every hairs row, and it adds one for each row with the
        // same id and the given author. For example, two wears of a hairstyle by author 3 give
        // recentWears("3") == 2.
        for (JsonElement w : SERVER.table("wears")) {
            for (JsonElement e : SERVER.table("hairs")) {
                JsonObject hair = e.getAsJsonObject();
                total += hair.get("id").getAsString().equals(w.getAsJsonObject().get("id").getAsString())
                        && hair.get("author_id").getAsString().equals(author) ? 1 : 0;
            }
        }
        return total;
    }

    @Test
    public void theStylistsShowTheirCountsAndWorksAndTheRowButtonFollowsAndUnfollows() {
        // Signs in as user 1, whose seeded follow gives Tony his one fan.
        AppTestSupport.loginAs("tok-user-1");
        StylistActivity stylists = openStylists();
        // The check runs on the serialized table text, so any row with type "5" in it satisfies
        // it.
        assertTrue(SERVER.table("page_views").toString().contains("\"type\":\"5\""));
        // Looked up from the decor view because the title bar sits outside the list.
        assertEquals("造型师", text(stylists.getWindow().getDecorView(), R.id.tv_titlebar_title));
        RecyclerView list = list(stylists.findViewById(R.id.refreshLayout));
        // Tony老师: three works (two shown and "+1"), followed by the seeded user
        View tony = row(list, 0);
        assertEquals("Tony老师", text(tony, R.id.tv_name));
        assertEquals("1 粉丝", text(tony, R.id.tv_fans_count));
        // Likes and try-ons are read from the backend at assert time, so changes made earlier in
        // the run still match.
        assertEquals(sum("2", "praise_cnt") + " 获赞", text(tony, R.id.tv_prise));
        assertEquals(sum("2", "wear_cnt") + " 试戴", text(tony, R.id.tv_try_count));
        assertEquals("2 家理发店认领过 Ta 的作品", text(tony, R.id.tv_claim_count));
        // The two shown pictures are subtracted from the work count.
        assertEquals("+" + (works("2") - 2), text(tony, R.id.tv_hair_more));
        // Amy: two works
        View amy = row(list, 1);
        assertEquals("Amy", text(amy, R.id.tv_name));
        assertEquals("0 粉丝", text(amy, R.id.tv_fans_count));
        assertEquals("1 家理发店认领过 Ta 的作品", text(amy, R.id.tv_claim_count));
        // With two works, Amy's second picture slot is shown.
        assertEquals(View.VISIBLE, amy.findViewById(R.id.giv_hair2).getVisibility());

        // The first tap follows: the toast confirms it, Amy's fan count goes from 0 to 1, and the
        // backend holds the follow row.
        amy.findViewById(R.id.ib_focus).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is fetched again because the adapter may rebind or replace the view after the
        // change.
        assertEquals("1 粉丝", text(row(list, 1), R.id.tv_fans_count));
        assertTrue(follows("1", "3"));

        // A second tap on the same button unfollows and restores both the count and the table.
        row(list, 1).findViewById(R.id.ib_focus).performClick();
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0 粉丝", text(row(list, 1), R.id.tv_fans_count));
        assertFalse(follows("1", "3"));
    }

    @Test
    public void aStylistPageShowsTheStylistAndWorksAndTheTitleBarFollows() {
        AppTestSupport.loginAs("tok-user-1");
        StylistActivity stylists = openStylists();
        // Amy is at position 1; tapping her row starts her page.
        row(list(stylists.findViewById(R.id.refreshLayout)), 1).performClick();
        StylistDetailActivity page = open(stylists, StylistDetailActivity.class);
        View screen = page.getWindow().getDecorView();
        RecyclerView works = list(page.findViewById(R.id.refreshLayout));
        // The page loads her two works asynchronously; the header fields are read only once the
        // works have arrived.
        waitUntil(() -> data(works).size() == 2);
        assertEquals("Amy", text(screen, R.id.tv_name));
        assertEquals("擅长女士长发与烫染", text(screen, R.id.tv_introduce));
        assertEquals("0", text(screen, R.id.tv_fans_count));
        // The page shows fixed numbers for Amy, unlike the list, whose expectations are summed
        // from the backend.
        assertEquals("86", text(screen, R.id.tv_prise_count));
        assertEquals("243", text(screen, R.id.tv_wear_count));
        assertEquals("1家理发店认领过 Ta 的作品", text(screen, R.id.tv_claim));
        assertEquals("关注", text(screen, R.id.tv_state));

        screen.findViewById(R.id.all_attention).performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", text(screen, R.id.tv_state));
        assertEquals("1", text(screen, R.id.tv_fans_count));
        assertTrue(follows("1", "3"));

        // The second tap goes through tapAgain, so wall-clock time passes between the follow and
        // the unfollow.
        tapAgain(screen.findViewById(R.id.all_attention));
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(screen, R.id.tv_state));
        assertEquals("0", text(screen, R.id.tv_fans_count));
        assertFalse(follows("1", "3"));
    }

    @Test
    public void followingFromTheListOrAStylistPageNeedsALogin() {
        // No loginAs call here, so every follow tap should go to the sign-in screen.
        StylistActivity stylists = openStylists();
        RecyclerView list = list(stylists.findViewById(R.id.refreshLayout));
        row(list, 1).findViewById(R.id.ib_focus).performClick();
        // A signed-out follow tap starts LoginActivity instead of sending a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(stylists).getNextStartedActivity().getComponent().getClassName());

        row(list, 1).performClick();
        StylistDetailActivity page = open(stylists, StylistDetailActivity.class);
        // The page's header fills asynchronously, so the test waits for the name before tapping.
        waitUntil(() -> "Amy".equals(text(page.getWindow().getDecorView(), R.id.tv_name)));
        page.findViewById(R.id.all_attention).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Neither tap wrote a follow row to the backend.
        assertFalse(follows("1", "3"));
    }

    /** The ranking page at position (0 人气榜, 1 飙升榜), with its board shown. */
    private static RecyclerView board(RankingActivity ranking, int position) {
        // Each fragment in the pager is checked, and a RankingFragment is matched by its
        // "position" argument, so it must carry arguments. The method returns only once that board
        // holds two stylists and throws AssertionError if the page is not attached.
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && f.getArguments().getInt("position") == position) {
                RecyclerView list = list(f.getView().findViewById(R.id.refreshLayout));
                waitUntil(() -> data(list).size() == 2);
                return list;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void theRankingsListTheStylistsByTryOnsAndOpenTheirPages() {
        StylistActivity stylists = openStylists();
        // The title bar's right image button opens the rankings.
        stylists.findViewById(R.id.stub_right_image_button).performClick();
        RankingActivity ranking = open(stylists, RankingActivity.class);
        // The tab strip must carry both board titles; other texts on it are allowed.
        assertTrue(ViewDump.texts(ranking.findViewById(R.id.tab_indicator)).containsAll(
                Arrays.asList("人气榜", "飙升榜")));

        // all try-ons: Amy's works have more
        RecyclerView hot = board(ranking, 0);
        View first = row(hot, 0);
        assertEquals("Amy", text(first, R.id.tv_name));
        assertEquals("2 款原创发型作品", text(first, R.id.tv_work_count));
        assertEquals(sum("3", "wear_cnt") + " 试戴", text(first, R.id.tv_try_count));
        // The first row's ranking text is empty.
        assertEquals("", text(first, R.id.tv_ranking));
        assertEquals("Tony老师", text(row(hot, 1), R.id.tv_name));
        // The order is checked through the try-on counts: Amy's total must be above Tony's for her
        // to lead.
        assertEquals(sum("2", "wear_cnt") + " 试戴", text(row(hot, 1), R.id.tv_try_count));

        // the last 7 days: the try-ons that the backend recorded this run (all of them recent)
        ((ViewGroup) ranking.findViewById(R.id.tab_indicator)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) ranking.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView week = board(ranking, 1);
        int tony = recentWears("2");
        int amy = recentWears("3");
        // Expected leader: Amy only when her recent wears exceed Tony's, so a tie expects Tony.
        // For example, tony=1 and amy=3 expect "Amy" and "3 试戴".
        assertEquals(amy > tony ? "Amy" : "Tony老师", text(row(week, 0), R.id.tv_name));
        assertEquals(Math.max(tony, amy) + " 试戴", text(row(week, 0), R.id.tv_try_count));

        // The first board's views stay usable after the tab switch; its second row is Tony, and
        // tapping it starts his page with id "2".
        row(hot, 1).performClick();
        Intent next = shadowOf(ranking).getNextStartedActivity();
        assertEquals(StylistDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }
}
