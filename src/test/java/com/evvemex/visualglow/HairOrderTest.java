/*
 * Books a hairstyle at a shop from the try-on camera's detail panel and checks the shop lists
 * reached from it. detail opens a library item and swipes the panel in. rl_shop leads to
 * MakeOrderActivity, where tapping a shop row shows an order sheet whose optional services sit in
 * a GridView. The sheet's button leads to ConfirmOrderActivity, whose pay button writes an order
 * that is read back from SERVER. ib_claim_shop leads to ClaimShopActivity. The second test covers
 * a shop without services, which opens no sheet, and a hairstyle no shop claims, whose recommended
 * shops load in pages.
 */
package com.evvemex.visualglow;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evvemex.visualglow.activity.CameraActivity;
import com.evvemex.visualglow.activity.ClaimShopActivity;
import com.evvemex.visualglow.activity.ConfirmOrderActivity;
import com.evvemex.visualglow.activity.MakeOrderActivity;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.bean.ShopBean;
import com.google.gson.JsonObject;
import com.zeus.core.ui.scroll.MultiScrollLayout;
import com.zeus.core.ui.scroll.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.StylistTest.data;
import static com.evvemex.visualglow.StylistTest.list;
import static com.evvemex.visualglow.StylistTest.open;
import static com.evvemex.visualglow.StylistTest.row;
import static com.evvemex.visualglow.StylistTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a hairstyle's detail beside the try-on camera, the shops that do it (可做此发型的门店)
 * and the shops that claimed it (认领): booking the hairstyle at one with extra services; without
 * such shops, the shops recommended instead.
 */
@RunWith(RobolectricTestRunner.class)
public class HairOrderTest extends AppTest {

    /** The try-on camera of the hair library's item at position with its detail panel pulled in. */
    private static CameraActivity detail(int position) {
        CameraActivity camera = TryOnTest.fromHairLibrary(position);
        // The swipe waits until the hairstyle's name is shown, so the panel opens with data
        // already bound.
        waitUntil(() -> ((TextView) camera.findViewById(R.id.tv_hair_name)).length() > 0);
        TryOnSupport.swipe(camera, 300, 235, 20, 235);
        assertEquals(Status.OPENED, ((MultiScrollLayout) camera.findViewById(R.id.sl_right)).getCurrentStatus());
        return camera;
    }

    /** The order sheet's optional service at position. */
    private static View extra(Dialog sheet, int position) {
        // A GridView creates its child views only during layout. It is measured and laid out at
        // 480 by 1000 first, because getChildAt would otherwise return null.
        GridView extras = sheet.findViewById(R.id.egv_project);
        extras.measure(0, 0);
        extras.layout(0, 0, 480, 1000);
        return extras.getChildAt(position);
    }

    @Test
    public void theHairstyleIsBookedWithAnExtraServiceAtAShopThatDoesIt() {
        AppTestSupport.loginAs("tok-user-1");
        CameraActivity camera = detail(1);
        camera.findViewById(R.id.rl_shop).performClick();
        MakeOrderActivity shops = open(camera, MakeOrderActivity.class);
        assertTrue(ViewDump.texts(shops.getWindow().getDecorView()).containsAll(Arrays.asList("韩式寸头", "寸头",
                "Tony老师", "短而不秃，清爽阳光", "洗发", "推剪")));
        RecyclerView claims = list(shops.findViewById(R.id.refreshLayout));
        // Two shops in the seeded data claim this hairstyle.
        assertEquals(2, data(claims).size());
        assertTrue(ViewDump.texts(row(claims, 0)).containsAll(Arrays.asList("剪艺造型", "56位用户在此剪过该发型", "2条评价", "¥38 - ¥388")));

        row(claims, 0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(ViewDump.texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("剪艺造型", "剪发", "总监精剪",
                "¥88", "¥88 立即预约")));
        assertEquals(Arrays.asList("染发", "时尚染发", "¥388"), ViewDump.texts(extra(sheet, 1)));
        extra(sheet, 1).performClick();
        // Choosing the extra adds its price to the base service: ¥88 + ¥388 = ¥476.
        assertEquals("¥476 立即预约", text(sheet.getWindow().getDecorView(), R.id.btn_order));
        sheet.findViewById(R.id.btn_order).performClick();
        ConfirmOrderActivity order = open(shops, ConfirmOrderActivity.class);
        View page = order.getWindow().getDecorView();
        // The confirm page's day buttons are filled after loading, so its texts are read only once
        // btn_day1 has text.
        waitUntil(() -> text(page, R.id.btn_day1).length() > 0);
        assertTrue(ViewDump.texts(page).containsAll(Arrays.asList("剪艺造型", "韩式寸头", "总监精剪", "时尚染发", "¥406 立即支付")));
        // The order is given a time slot, a contact name and a phone number before paying.
        ShopBookTest.pickTime(page);
        ((TextView) order.findViewById(R.id.aet_person_name)).setText("小明");
        ((TextView) order.findViewById(R.id.aet_person_phone)).setText("13800000001");
        // The size is taken beforehand, so the wait can expect exactly one new order row.
        int orders = SERVER.table("orders").size();
        order.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> SERVER.table("orders").size() == orders + 1);
        JsonObject booked = ShopBookTest.lastOrder();
        assertEquals("韩式寸头", booked.get("title").getAsString());
        assertEquals("2", booked.get("hair_id").getAsString());
        // The chosen services' ids are stored with a comma after each one; two services give two
        // ids.
        assertEquals("1,3,", booked.get("projectids").getAsString());
        assertEquals(10, booked.get("status").getAsInt());

        // 认领: the same shops under the hairstyle's requirements, the sort options from the backend
        camera.findViewById(R.id.ib_claim_shop).performClick();
        ClaimShopActivity claimed = open(camera, ClaimShopActivity.class);
        RecyclerView rows = list(claimed.findViewById(R.id.refreshLayout));
        // Row 0 is a header whose sort button shows the default option once the backend's sort
        // options arrive, so shop rows start at 1.
        waitUntil(() -> text(row(rows, 0), R.id.btn_sort).equals("默认排序"));
        assertTrue(ViewDump.texts(row(rows, 0)).containsAll(Arrays.asList("韩式寸头", "#洗发    #推剪")));
        assertTrue(ViewDump.texts(row(rows, 1)).containsAll(Arrays.asList("剪艺造型", "4.8", "¥38起")));
        row(rows, 1).performClick();
        // Tapping a claiming shop here opens an order sheet as well.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aShopWithoutServicesOpensNoSheetAndAHairstyleWithoutShopsGetsRecommendedOnes() {
        CameraActivity camera = detail(1);
        camera.findViewById(R.id.rl_shop).performClick();
        MakeOrderActivity shops = open(camera, MakeOrderActivity.class);
        // The latest dialog is captured first, so assertSame can show that tapping the shop
        // without services opened no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        row(list(shops.findViewById(R.id.refreshLayout)), 1).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        // hairstyle 6 is claimed by no shop; four shops are recommended, three a page
        for (String id : new String[]{"3", "4"}) {
            // Two more shops, with ids 3 and 4, are inserted from the table's second row, giving
            // four shops to recommend.
            JsonObject shop = SERVER.table("shops").get(1).getAsJsonObject();
            shop.addProperty("id", id);
            SERVER.insert("shops", shop);
        }
        CameraActivity side = detail(5);
        side.findViewById(R.id.rl_shop).performClick();
        MakeOrderActivity recommended = open(side, MakeOrderActivity.class);
        RecyclerView list = list(recommended.findViewById(R.id.refreshLayout));
        waitUntil(() -> data(list).size() >= 3);
        // row is called at position 4 only to reach the list's end, after which more than three
        // shops are awaited; its result is unused.
        row(list, 4);
        waitUntil(() -> data(list).size() > 3);
        List<String> ids = new ArrayList<>();
        for (Object shop : data(list)) {
            ids.add(((ShopBean) shop).getId());
        }
        // Shops 1 to 4 arrive in order across the two pages.
        assertEquals(Arrays.asList("1", "2", "3", "4"), ids);
        assertTrue(ViewDump.texts(row(list, 0)).contains("暂无门店认领此发型，为你推荐以下门店"));
        // When recommending, the list shows a hint header and hides the sort bar.
        assertEquals(View.GONE, recommended.findViewById(R.id.ll_sort).getVisibility());
        // Row 0 is the hint header and rows 1 to 4 hold shops 1 to 4, so row 2 opens shop "2".
        row(list, 2).performClick();
        Intent shop = shadowOf(recommended).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("id"));

        side.findViewById(R.id.ib_claim_shop).performClick();
        ClaimShopActivity claimed = open(side, ClaimShopActivity.class);
        RecyclerView rows = list(claimed.findViewById(R.id.refreshLayout));
        waitUntil(() -> data(rows).size() >= 2);
        // Here too row 0 is a header, so row 1 is the first recommended shop and opens id "1".
        assertTrue(ViewDump.texts(row(rows, 0)).containsAll(Arrays.asList("暂无门店认领此发型", "推荐门店")));
        row(rows, 1).performClick();
        assertEquals("1", shadowOf(claimed).getNextStartedActivity().getStringExtra("id"));
    }
}
