package com.evvemex.visualglow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvemex.visualglow.activity.CameraActivity;
import com.evvemex.visualglow.activity.CollectActivity;
import com.evvemex.visualglow.activity.CommentWorkActivtiy;
import com.evvemex.visualglow.activity.HairStyleListActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.UserActivity;
import com.evvemex.visualglow.adapter.MainHairAdapter;
import com.evvemex.visualglow.bean.HairCateBean;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.bean.SortBean;
import com.evvemex.visualglow.manager.UserManager;
import com.evvemex.visualglow.ui.widget.PriseLargeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zeus.core.Zeus;
import com.zeus.core.adapter.BaseQuickAdapter;
import com.zeus.core.config.ZeusConfigKeys;
import com.zeus.core.ui.scroll.MultiScrollLayout;
import com.zeus.core.ui.scroll.Status;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.TryOnSupport.open;
import static com.evvemex.visualglow.TryOnSupport.rowAfter;
import static com.evvemex.visualglow.TryOnSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hairstyle's detail panel beside the camera: what it shows, like, collect, the stylist
 * and the posts made with the hairstyle; liking and collecting need a login. Also a category's
 * hairstyle list: its sort options and a hairstyle's comment button.
 */
@RunWith(RobolectricTestRunner.class)
public class HairDetailTest extends AppTest {

    /** The camera page of a hairstyle with its detail panel pulled in from the right. */
    private static CameraActivity detailOf(CameraActivity camera) {
        RecyclerView detail = camera.findViewById(R.id.rv_hair_detail);
        // The swipe waits for the name, so the panel is opened only after the hairstyle's data has
        // arrived.
        waitUntil(() -> ((TextView) camera.findViewById(R.id.tv_hair_name)).length() > 0);
        // Drags from x=300 to x=20 along y=235, a leftward swipe that pulls in the right-hand
        // panel; the two asserts confirm it opened and the camera bar was hidden.
        TryOnSupport.swipe(camera, 300, 235, 20, 235);
        assertEquals(Status.OPENED, ((MultiScrollLayout) camera.findViewById(R.id.sl_right)).getCurrentStatus());
        assertEquals(View.GONE, camera.findViewById(R.id.camera_bar).getVisibility());
        // Robolectric lays out nothing unless asked. Measuring and laying the list out at 480 by
        // 2000 lets it bind rows for ViewDump and for clicks.
        detail.measure(0, 0);
        detail.layout(0, 0, 480, 2000);
        return camera;
    }

    private static Intent started() {
        // Takes the next intent recorded on the application's shadow, removing it from the queue
        // so that each call sees a fresh start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(CameraActivity camera, int id) {
        return ((TextView) camera.findViewById(id)).getText().toString();
    }

    /**
     * Scans the server's collects table for a row whose who and hair_id both match. For example,
     * collected("1", "2") is true while user 1 has hairstyle 2 saved, and an empty table gives
     * false.
     */
    private static boolean collected(String user, String hair) {
        for (JsonElement e : SERVER.table("collects")) {
            if (e.getAsJsonObject().get("who").getAsString().equals(user)
                    && e.getAsJsonObject().get("hair_id").getAsString().equals(hair)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDetailPanelShowsTheHairstyleAndItsPostsAndTakesLikesAndCollects() {
        AppTestSupport.loginAs("tok-user-1");
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = ((RefreshLayout) collect.findViewById(R.id.refreshLayout)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // The order of the favourites is not fixed, so the row holding hairstyle id "2" is
        // searched for. The loop would run past the list's end if that id were missing.
        int position = 0;
        while (!((MainHairAdapter) list.getAdapter()).getData().get(position).getId().equals("2")) {
            position++;
        }
        // tapItem clicks that row, and open yields the CameraActivity the click started, which
        // detailOf then readies.
        CameraActivity camera = detailOf(open(CameraActivity.class, tapItem(collect, list, position)));
        assertTrue(ViewDump.texts(camera.findViewById(R.id.rv_hair_detail)).containsAll(Arrays.asList(
                "韩式寸头", "3D", "Tony老师", "短而不秃，清爽阳光", "今日作品分享")));

        // Both counts are taken before the click, so the new praise row can be located past the
        // old size and the screen count compared against likes + 1.
        int praises = SERVER.table("praises").size();
        int likes = Integer.parseInt(text(camera, R.id.tv_praise_count));
        camera.findViewById(R.id.lb_praise).performClick();
        // The new praise row is read immediately after the click, while the on-screen count is
        // awaited separately because it updates only when the answer arrives.
        assertEquals("2:2", rowAfter("praises", praises).get("target").getAsString());
        waitUntil(() -> text(camera, R.id.tv_praise_count).equals(String.valueOf(likes + 1)));

        // hairstyle 2 is among user 1's favourites: a tap takes it out, another puts it back
        int favourites = Integer.parseInt(text(camera, R.id.tv_save_count));
        camera.findViewById(R.id.lb_save).performClick();
        // Unsaving lowers the shown count by one; for example, 5 becomes 4. Once the count has
        // dropped, the server row for user 1 and hairstyle 2 is gone.
        waitUntil(() -> text(camera, R.id.tv_save_count).equals(String.valueOf(favourites - 1)));
        assertFalse(collected("1", "2"));
        camera.findViewById(R.id.lb_save).performClick();
        waitUntil(() -> text(camera, R.id.tv_save_count).equals(String.valueOf(favourites)));
        assertTrue(collected("1", "2"));

        camera.findViewById(R.id.al_stylist).performClick();
        // The stylist row opens the stylist's UserActivity, and the stylist's id is passed as the
        // id extra.
        Intent stylist = shadowOf(camera).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), stylist.getComponent().getClassName());
        assertEquals("2", stylist.getStringExtra("id"));
    }

    @Test
    public void likingAndCollectingNeedALoginAndASecondTapWaitsForTheFirst() {
        // Makes the signed-out starting point explicit for the gate checks below.
        UserManager.logout(RuntimeEnvironment.getApplication());
        CameraActivity camera = detailOf(TryOnTest.fromHairLibrary(2));
        int praises = SERVER.table("praises").size();
        camera.findViewById(R.id.lb_praise).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        camera.findViewById(R.id.lb_save).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Neither tap reached the backend: the praises table keeps its size, and no collect exists
        // for hairstyle 3, which is the library's item 2 in the seeded data.
        assertEquals(praises, SERVER.table("praises").size());
        assertFalse(collected("1", "3"));

        AppTestSupport.loginAs("tok-user-1");
        int favourites = Integer.parseInt(text(camera, R.id.tv_save_count));
        int collects = SERVER.table("collects").size();
        // Two taps in a row without waiting. The count must rise by exactly one and the table gain
        // one row, so the second tap must not act while the first request is pending; otherwise it
        // would undo the save.
        camera.findViewById(R.id.lb_save).performClick();
        camera.findViewById(R.id.lb_save).performClick();
        waitUntil(() -> text(camera, R.id.tv_save_count).equals(String.valueOf(favourites + 1)));
        assertEquals(collects + 1, SERVER.table("collects").size());
        assertTrue(collected("1", "3"));
    }

    @Test
    public void aPageOfPostsThatFailsToLoadIsAskedForAgain() {
        // hairstyle 2 gets three more posts, so its posts take two pages
        for (JsonElement e : SERVER.table("ushows")) {
            // Only the first post of hairstyle 2 is copied, three times, with ids "900", "901" and
            // "902"; the break stops the scan after that one post.
            if (e.getAsJsonObject().get("hair_id").getAsString().equals("2")) {
                for (int i = 0; i < 3; i++) {
                    JsonObject post = e.getAsJsonObject().deepCopy();
                    post.addProperty("id", "90" + i);
                    SERVER.insert("ushows", post);
                }
                break;
            }
        }
        CameraActivity camera = TryOnTest.fromHairLibrary(1);
        RecyclerView detail = camera.findViewById(R.id.rv_hair_detail);
        // The working host is kept so it can be restored after the failure.
        String host = Zeus.getApiHost();
        // Page one's three posts still arrive, as the wait shows, while later requests go to the
        // unreachable host, such as the next page requested once detailOf lays the list out.
        Zeus.setConfig(ZeusConfigKeys.RELEASE_HOST, "http://127.0.0.1:1");
        waitUntil(() -> ((BaseQuickAdapter) detail.getAdapter()).getData().size() == 3);
        detailOf(camera);
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));

        // back on line, the list's end scrolled out of sight and back asks for page 2 again
        Zeus.setConfig(ZeusConfigKeys.RELEASE_HOST, host);
        // A 400-pixel height makes the end of the list scrollable out of view and back, which is
        // how the list asks for the next page again.
        detail.layout(0, 0, 480, 400);
        // The huge offsets are clamped to the list's extent: the first reaches the top, and the
        // second the bottom.
        detail.scrollBy(0, -100000);
        detail.scrollBy(0, 100000);
        // Four posts in all, the three from page one plus the one page two adds, show the failed
        // page was fetched on retry.
        waitUntil(() -> ((BaseQuickAdapter) detail.getAdapter()).getData().size() == 4);
    }

    @Test
    public void theCategoryListSortsByTheServersOptionsAndAHairstylesCommentButtonOpensItsComments() {
        // The categories are built from the server's own table, so the extras match what the
        // backend serves.
        ArrayList<HairCateBean> cates = new ArrayList<>();
        for (JsonElement e : SERVER.table("hair_cates")) {
            cates.add(new Gson().fromJson(e, HairCateBean.class));
        }
        Bundle extras = new Bundle();
        extras.putInt("position", 0);
        extras.putSerializable("datas", cates);
        HairStyleListActivity list = Robolectric.buildActivity(HairStyleListActivity.class,
                new Intent().putExtras(extras)).setup().get();
        list.findViewById(R.id.ib_sort).performClick();
        // The sort options appear in a PopupWindow; Robolectric's application shadow keeps the
        // latest one shown.
        PopupWindow popup = shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView options = (RecyclerView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        // The options come from the backend, so the test waits for both entries before reading the
        // second one's name.
        waitUntil(() -> ((BaseQuickAdapter) options.getAdapter()).getData().size() == 2);
        assertEquals("最热", ((SortBean) ((BaseQuickAdapter) options.getAdapter()).getData().get(1)).getName());

        // a hairstyle's comment button, signed in, opens that hairstyle's comments
        AppTestSupport.loginAs("tok-user-1");
        // The layout is built outside any list row, with a bean holding only id 2, so the comment
        // button can only use the id given through setData.
        PriseLargeLayout prise = new PriseLargeLayout(list);
        prise.setData(new Gson().fromJson("{\"id\": \"2\"}", HairInfoBean.class), 2);
        prise.findViewById(R.id.btn_comment).performClick();
        Intent comments = shadowOf(list).getNextStartedActivity();
        assertEquals(CommentWorkActivtiy.class.getName(), comments.getComponent().getClassName());
        assertEquals("2", comments.getStringExtra("id"));
    }
}
