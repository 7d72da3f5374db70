/*
 * Robolectric tests of finding barber shops: the recommended list, the search screen's hot cities,
 * live suggestions while typing and the result list on Enter. openShops and settle are
 * package-level helpers that other shop tests use. enter sends the Enter key to the search box,
 * and tests read started intents to check which shop id a click would open.
 */
package com.evvemex.visualglow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evvemex.visualglow.activity.BarberShopActivity;
import com.evvemex.visualglow.activity.MainActivity;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.activity.ShopListActivity;
import com.evvemex.visualglow.activity.ShopSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.StylistTest.data;
import static com.evvemex.visualglow.StylistTest.list;
import static com.evvemex.visualglow.StylistTest.open;
import static com.evvemex.visualglow.StylistTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find barber shops: the recommended shops, the shops of a hot city, a search by keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFindTest extends AppTest {

    /** Home -> Discover -> 理发店, with the recommended shops shown. */
    static BarberShopActivity openShops() {
        MainActivity main = StartTest.openHome();
        // The Discover tab has to be shown, and the looper idled, before its 理发店 tile is clicked.
        main.findViewById(R.id.arl_discover).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.arl_barber_shop).performClick();
        BarberShopActivity shops = open(main, BarberShopActivity.class);
        RecyclerView list = list(shops.findViewById(R.id.refreshLayout));
        // The recommended list has exactly two shops, so waiting for a size of 2 means it has
        // fully loaded.
        waitUntil(() -> data(list).size() == 2);
        return shops;
    }

    private static void enter(EditText box) {
        // A single key-down event, with no key-up, is what these tests send to run a search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Runs the main looper for half a second: time enough for an answer to a request, had one been sent. */
    static void settle() {
        // A wall-clock deadline 500 ms away. waitUntil keeps running the looper until it passes,
        // so the helper proves only that no answer arrived within that window.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theShopListOpensAShopAndTheSearchFindsShopsByCityAndByKeyword() {
        BarberShopActivity shops = openShops();
        RecyclerView list = list(shops.findViewById(R.id.refreshLayout));
        assertTrue(ViewDump.texts(row(list, 0)).containsAll(Arrays.asList("剪艺造型", "上海市", "4.8分", "56人体验过，2条评论")));
        row(list, 1).performClick();
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // Row 1 carries shop id "2"; the id goes to the detail screen as a string extra.
        assertEquals("2", shop.getStringExtra("id"));

        shops.findViewById(R.id.stub_right_image_button).performClick();
        ShopSearchActivity search = open(shops, ShopSearchActivity.class);
        RecyclerView cities = search.findViewById(R.id.rv_hot_city);
        waitUntil(() -> data(cities).size() == 2);
        assertEquals(Arrays.asList("上海市", "北京市"), ViewDump.texts(cities));
        // Tapping 北京市 lists that city's one shop and hides the hot-city layer.
        row(cities, 1).performClick();
        RecyclerView found = search.findViewById(R.id.rv_shop_list);
        waitUntil(() -> found.getVisibility() == View.VISIBLE && data(found).size() == 1);
        assertTrue(ViewDump.texts(row(found, 0)).contains("美发沙龙"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_hot_city_layer).getVisibility());

        // typing suggests the shops and their cities; Enter lists the shops
        EditText box = search.findViewById(R.id.et_shop_search);
        // Setting the text alone, without Enter, brings up the suggestion list.
        box.setText("剪艺");
        RecyclerView suggested = search.findViewById(R.id.rv_search_result);
        waitUntil(() -> suggested.getVisibility() == View.VISIBLE && data(suggested).size() == 2);
        // subList(0, 4) takes only the first suggestion's texts; the rest belong to the second
        // suggestion.
        assertEquals(Arrays.asList("剪艺造型", "漕溪北路88号", "上海市", "约1个结果"), ViewDump.texts(suggested).subList(0, 4));
        // Enter fills the found list, the same list the city search used.
        enter(box);
        waitUntil(() -> found.getVisibility() == View.VISIBLE && ViewDump.texts(found).contains("剪艺造型"));
        row(found, 0).performClick();
        assertEquals("1", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
    }

    /** ShopListActivity, the older list of the recommended shops, has no opener in the app. */
    @Test
    public void theOlderShopListPagesTheShopsAndOpensTheSearch() {
        // Built directly with no intent extras; its list loads on its own.
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        waitUntil(() -> data(list).size() == 2);
        assertTrue(ViewDump.texts(shops.findViewById(R.id.title_bar)).contains("理发店"));
        assertTrue(ViewDump.texts(row(list, 1)).containsAll(Arrays.asList("美发沙龙", "北京市·北京市")));
        // The click goes to the row's ll_shop view, not to the row itself.
        row(list, 0).findViewById(R.id.ll_shop).performClick();
        assertEquals("1", shadowOf(shops).getNextStartedActivity().getStringExtra("id"));
        shops.findViewById(R.id.ib_title_right_btn).performClick();
        open(shops, ShopSearchActivity.class);
    }

    @Test
    public void aBlankKeywordSearchesNothingAndAKeywordWithoutShopsSaysSo() {
        BarberShopActivity shops = openShops();
        shops.findViewById(R.id.stub_right_image_button).performClick();
        ShopSearchActivity search = open(shops, ShopSearchActivity.class);
        EditText box = search.findViewById(R.id.et_shop_search);
        // The box holds only spaces.
        box.setText("   ");
        enter(box);
        // A blank keyword gives nothing to wait for, so settle leaves time for any request before
        // the checks.
        settle();
        // The hot cities stay shown, and neither the suggestion list nor the no-result panel
        // appears.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hot_city_layer).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_no_search_result).getVisibility());

        box.setText("火星");
        // Suggestions appear even for a keyword that matches no shop.
        waitUntil(() -> search.findViewById(R.id.rv_search_result).getVisibility() == View.VISIBLE);
        enter(box);
        // Only Enter brings up the no-result panel.
        waitUntil(() -> search.findViewById(R.id.ll_no_search_result).getVisibility() == View.VISIBLE);
        assertTrue(ViewDump.texts(search.findViewById(R.id.ll_no_search_result)).contains("没有找到相关门店"));
    }
}
