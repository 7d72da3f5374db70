/*
 * Robolectric tests of a shop page's side screens. From the header row of the first shop, reached
 * through ShopBookTest.openShop, they open the works grid and one work, the photo list and the
 * telephone number, and check the dial intent. A separate test builds the review screen directly
 * with shop id "1" and checks its order.
 */
package com.evvemex.visualglow;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.visualglow.activity.AppraiseActivity;
import com.evvemex.visualglow.activity.ProductActivity;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.activity.ShopHairActivity;
import com.evvemex.visualglow.activity.ShopPicsActivity;
import com.zeus.core.Image.ImageAttr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.StylistTest.data;
import static com.evvemex.visualglow.StylistTest.list;
import static com.evvemex.visualglow.StylistTest.open;
import static com.evvemex.visualglow.StylistTest.row;
import static com.evvemex.visualglow.StylistTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's works and one of them, its photos, calling it; and its reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopShowTest extends AppTest {

    @Test
    public void aShopPageOpensItsWorksItsPhotosAndCallsIt() {
        ShopDetailActivity shop = ShopBookTest.openShop(0);
        // The header row is kept and reused for three taps; each screen opened from it is checked
        // before the next tap.
        View header = row(list(shop.findViewById(R.id.refreshLayout)), 0);

        header.findViewById(R.id.giv_product).performClick();
        ShopHairActivity works = open(shop, ShopHairActivity.class);
        RecyclerView grid = list(works.findViewById(R.id.refreshLayout));
        // The works grid loads asynchronously and holds exactly one work.
        waitUntil(() -> data(grid).size() == 1);
        assertEquals(Arrays.asList("韩式短发"), ViewDump.texts(row(grid, 0)));
        row(grid, 0).performClick();
        ProductActivity work = open(works, ProductActivity.class);
        assertEquals("韩式短发", text(work.getWindow().getDecorView(), R.id.tv_name));

        header.findViewById(R.id.giv_shop_pic).performClick();
        ShopPicsActivity photos = open(shop, ShopPicsActivity.class);
        RecyclerView pics = list(photos.findViewById(R.id.refreshLayout));
        // Asserted without waitUntil, so both photos must already be in the adapter when the
        // screen opens.
        assertEquals(2, data(pics).size());
        assertTrue(row(pics, 1).isShown());
        // The photo URL is built from the backend's base URL plus its file path.
        assertEquals(SERVER.baseUrl() + "/files/shop1_b.png", ((ImageAttr) data(pics).get(1)).url);

        header.findViewById(R.id.ib_telephone).performClick();
        // The phone button only reveals the number; tapping the number is what dials.
        assertEquals("021-55550001", text(shop.getWindow().getDecorView(), R.id.tv_telephone));
        shop.findViewById(R.id.tv_telephone).performClick();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
        assertEquals(Uri.parse("tel:021-55550001"), dial.getData());
    }

    /** AppraiseActivity, a shop's reviews on a screen of their own, has no opener in the app. */
    @Test
    public void theReviewScreenListsAShopsReviewsNewestFirst() {
        // The shop id goes in as a string extra, the same form the shop list uses.
        AppraiseActivity reviews = Robolectric.buildActivity(AppraiseActivity.class, new Intent().putExtra("id", "1")).setup().get();
        RecyclerView list = list(reviews.findViewById(R.id.refreshLayout));
        waitUntil(() -> data(list).size() == 2);
        assertTrue(ViewDump.texts(row(list, 0)).contains("环境不错，价格实惠"));
        // The newest review comes first, matching the order on the shop page.
        assertTrue(ViewDump.texts(row(list, 1)).contains("Tony老师剪得很用心，发型很满意"));
    }
}
