/*
 * Robolectric tests for two hairstyle lists: the collections screen, opened with a user id extra,
 * and the footprints screen, which reads the local database. Each test waits until a list's
 * adapter holds data, because loading happens asynchronously. It then compares the adapter's
 * hairstyle ids with what is expected, from the fake server's "collects" table or from tries just
 * made. Finally it checks that tapping the first row sends that hairstyle to the camera screen,
 * which then shows a name.
 */
package com.evvemex.visualglow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvemex.visualglow.activity.CameraActivity;
import com.evvemex.visualglow.activity.CollectActivity;
import com.evvemex.visualglow.activity.TrackActivity;
import com.evvemex.visualglow.adapter.MainHairAdapter;
import com.evvemex.visualglow.bean.HairInfoBean;
import com.evvemex.visualglow.db.TrackDao;
import com.google.gson.JsonElement;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.TryOnSupport.open;
import static com.evvemex.visualglow.TryOnSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My collected hairstyles and my footprints, each opening the try-on camera. Both lists
 * are opened the way the "me" page's header opens them (collections with the user's id).
 */
@RunWith(RobolectricTestRunner.class)
public class MyHairstylesTest extends AppTest {

    /**
     * Both screens keep their RecyclerView inside a RefreshLayout with the same id, so one lookup
     * serves both.
     */
    private static RecyclerView list(android.app.Activity screen) {
        return ((RefreshLayout) screen.findViewById(R.id.refreshLayout)).getRecyclerView();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's data, not the laid-out rows, so hairstyles below the visible area
        // count too.
        for (HairInfoBean hair : ((MainHairAdapter) list.getAdapter()).getData()) {
            ids.add(hair.getId());
        }
        return ids;
    }

    private static void opensTheTryOnOf(String id, Intent camera) {
        // The camera Intent must carry the tapped HairInfoBean as a serializable "data" extra,
        // checked before the screen is opened.
        assertEquals(id, ((HairInfoBean) camera.getSerializableExtra("data")).getId());
        CameraActivity page = open(CameraActivity.class, camera);
        // The name is filled in asynchronously; a non-empty name shows the camera screen read the
        // bean.
        waitUntil(() -> ((TextView) page.findViewById(R.id.tv_hair_name)).length() > 0);
    }

    @Test
    public void myCollectedHairstylesAreListedAndOpenTheTryOn() {
        AppTestSupport.loginAs("tok-user-1");
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = list(collect);
        // Waiting for at least one id avoids comparing against a list whose first page has not
        // arrived.
        waitUntil(() -> !ids(list).isEmpty());
        List<String> mine = new ArrayList<>();
        for (JsonElement e : SERVER.table("collects")) {
            if (e.getAsJsonObject().get("who").getAsString().equals("1")) {
                // Inserting at index 0 reverses table order, giving newest first: rows for user
                // "1" with hair ids A then B give [B, A].
                mine.add(0, e.getAsJsonObject().get("hair_id").getAsString());
            }
        }
        assertEquals(mine, ids(list));
        opensTheTryOnOf(mine.get(0), tapItem(collect, list, 0));

        // a user without favourites
        CollectActivity none = Robolectric.buildActivity(CollectActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        // User "3" has no collect rows, so the list shows only its empty text.
        waitUntil(() -> ViewDump.texts(list(none)).contains("还没有收藏的发型"));
    }

    @Test
    public void triedHairstylesAreMyFootprintsNewestFirst() {
        // nothing tried yet (the local database outlives a test)
        DataSupport.deleteAll(TrackDao.class);
        // The empty text is asserted without waiting; the footprints come from the local database.
        TrackActivity before = Robolectric.buildActivity(TrackActivity.class).setup().get();
        assertTrue(ViewDump.texts(list(before)).contains("还没有试戴过的发型"));

        // two hairstyles of the hair library are tried, the first one again last
        for (int position : new int[]{2, 0, 2}) {
            // Position 2 is tried twice, yet "[3, 1]" lists it once and first, so trying it again
            // moves it to the front rather than adding a row.
            TryOnTest.fromHairLibrary(position);
        }
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class).setup().get();
        RecyclerView list = list(track);
        waitUntil(() -> ids(list).size() > 1);
        assertEquals("[3, 1]", ids(list).toString());
        opensTheTryOnOf("3", tapItem(track, list, 0));
    }
}
