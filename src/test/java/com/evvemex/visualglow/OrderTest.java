/*
 * Robolectric tests for the orders screen and the review and QR screens. They are driven by taps
 * from the "me" page and checked both on screen and in the fake server's "orders" and "reviews"
 * tables. openOrders signs in and opens the orders screen. tab switches the ViewPager and returns
 * a tab's RecyclerView once its first page has loaded. rows and row find laid-out rows by their
 * title, and lastReview and orderStatus read what the app sent. Review tests depend on earlier
 * steps: a row's action button opens the matching review screen, and a successful submit finishes
 * it and reloads the tab.
 */
package com.evvemex.visualglow;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.visualglow.activity.CommentShopActivity;
import com.evvemex.visualglow.activity.CommentStylistActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.MineOrderActivity;
import com.evvemex.visualglow.activity.QRCodeActivity;
import com.evvemex.visualglow.adapter.MineOrderAdapter;
import com.evvemex.visualglow.bean.OrderBean;
import com.evvemex.visualglow.bean.UserBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.evvemex.visualglow.AccountTest.next;
import static com.evvemex.visualglow.AccountTest.tap;
import static com.evvemex.visualglow.AccountTest.text;
import static com.evvemex.visualglow.AccountTest.type;
import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders by tab from my page, reviewing a finished order (its shop or its stylist),
 * and the QR codes of my paid orders from my page's title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /** My page's 我的订单, signed in as 小明. */
    private static MineOrderActivity openOrders() {
        // The login must come first, since the me page reads the signed-in user when it opens.
        AppTestSupport.loginAs("tok-user-1");
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.btn_order);
        return next(mine, MineOrderActivity.class);
    }

    /** A tap on the tab at position: its list of orders, once the first page is there. */
    private static RecyclerView tab(MineOrderActivity orders, int position) {
        // Idling the main looper lets the ViewPager attach the tapped page's fragment before it is
        // looked up.
        tap(((ViewGroup) orders.findViewById(R.id.tab_indicator)).getChildAt(position));
        ShadowLooper.idleMainLooper();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // is how the page for one position is found.
        Fragment page = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fvp_viewpager + ":" + position);
        RecyclerView list = ((RefreshLayout) page.getView()).getRecyclerView();
        // Returns only once the tab holds orders; a tab with none would fail the wait.
        waitUntil(() -> orders(list).size() > 0);
        return list;
    }

    /** The orders the list holds (shown or further down). */
    private static List<OrderBean> orders(RecyclerView list) {
        return ((MineOrderAdapter) list.getAdapter()).getData();
    }

    /** The shown order rows (the list's rows that have an order title). */
    private static List<View> rows(RecyclerView list) {
        List<View> out = new java.util.ArrayList<>();
        // Only children currently laid out are scanned, and children without a tv_title view,
        // which are not order rows, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_title) != null) out.add(list.getChildAt(i));
        }
        return out;
    }

    private static View row(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equals(title)) return row;
        }
        // Null when no visible row has the title; the review test waits for this to see an order
        // leave the tab.
        return null;
    }

    private static JsonObject lastReview() {
        JsonArray all = SERVER.table("reviews");
        // Takes the last appended row, the review the app just sent; an empty table would make the
        // index -1 and throw.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Status is read as an int from the matching order id; a missing order fails the test rather
     * than returning a default.
     */
    private static int orderStatus(String id) {
        for (JsonElement e : SERVER.table("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("status").getAsInt();
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void myOrdersByTab() {
        MineOrderActivity orders = openOrders();
        // Tab labels are checked in position order, because tab() addresses tabs by index: 0 all,
        // 1 to complete, 2 to review, 3 refund or cancel.
        assertEquals(Arrays.asList("全部", "待完成", "待评价", "退款/取消"),
                ViewDump.texts(orders.findViewById(R.id.tab_indicator)));
        // all: the newest first, a page at a time
        RecyclerView all = tab(orders, 0);
        // Three orders are in the adapter for the first page of the all tab.
        assertEquals(3, orders(all).size());
        // A row's texts are, in order, shop, state, item and price; a cancelled row has no further
        // texts.
        assertEquals(Arrays.asList("美发沙龙", "已取消", "日系烫发", "¥688.00"), ViewDump.texts(rows(all).get(0)));
        assertEquals(Arrays.asList("剪艺造型", "已完成", "发型师洗剪吹", "¥38.00"),
                ViewDump.texts(rows(all).get(1)).subList(0, 4));
        // to complete: paid and unpaid
        RecyclerView open = tab(orders, 1);
        assertEquals(2, orders(open).size());
        // A paid row adds a discount text and a refund action; an unpaid one ends with a pay
        // action instead.
        assertEquals(Arrays.asList("剪艺造型", "已付款", "发型师洗剪吹", "¥32.00", "以优惠6元", "申请退款"),
                ViewDump.texts(rows(open).get(0)));
        assertEquals(Arrays.asList("剪艺造型", "待支付", "总监精剪", "¥88.00", "去支付"), ViewDump.texts(rows(open).get(1)));
        // refunded or cancelled
        RecyclerView cancelled = tab(orders, 3);
        assertEquals(1, orders(cancelled).size());
        assertEquals("已取消", ((TextView) rows(cancelled).get(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void reviewAShopOrderWithAPicture() {
        MineOrderActivity orders = openOrders();
        RecyclerView toReview = tab(orders, 2);
        View action = row(toReview, "时尚染发").findViewById(R.id.btn_action);
        // The action must be visible as well as labelled for review, since it is tapped next.
        assertTrue(action.isShown());
        assertEquals("去评价", ((TextView) action).getText().toString());
        tap(action);
        CommentShopActivity review = next(orders, CommentShopActivity.class);
        assertEquals("剪艺造型", text(review, R.id.tv_titlebar_title));
        // Only the effect stars are set, to 4; the other score is left untouched and is later
        // stored as "5".
        tap(review.findViewById(R.id.sw_effect_score).findViewById(R.id.ib_star4));
        // The photo is prepared before the add-image tap, and answerForResult then delivers it to
        // the review screen as an activity result.
        AccountTest.pickPhoto();
        tap(review, R.id.rl_add_image);
        AccountTest.answerForResult(review);
        // an empty review is refused before any request
        tap(review, R.id.stub_right_button);
        // The toast proves the empty comment was refused locally; the tab later shows the order
        // leaving only after the real submit.
        assertEquals("填写评价内容！", ShadowToast.getTextOfLatestToast());
        type(review, R.id.aet_comment, "颜色很正，老师很耐心");
        tap(review, R.id.stub_right_button);
        // The screen finishes only after the server accepts the review.
        waitUntil(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // the order is done: the tab reloads without it
        waitUntil(() -> row(toReview, "时尚染发") == null);
        // A reviewed order is stored with status 110, which is why the to-review tab reloads
        // without it.
        assertEquals(110, orderStatus("10003"));
        JsonObject stored = lastReview();
        assertEquals("10003", stored.get("orderno").getAsString());
        assertEquals("1", stored.get("shop_id").getAsString());
        assertEquals("颜色很正，老师很耐心", stored.get("comment").getAsString());
        assertEquals("5", stored.get("t_score").getAsString());
        assertEquals("4", stored.get("xg_score").getAsString());
        // A shop review carries no member_id; the stylist review below does.
        assertFalse(stored.has("member_id"));
        // The picture picked earlier is sent as one entry in "pics".
        assertEquals(1, stored.getAsJsonArray("pics").size());
    }

    @Test
    public void reviewTheStylistOfAnOrder() {
        MineOrderActivity orders = openOrders();
        RecyclerView toReview = tab(orders, 2);
        // This row's action opens the stylist review screen rather than the shop one, so the
        // screen depends on the order.
        tap(row(toReview, "日系烫发").findViewById(R.id.btn_action));
        CommentStylistActivity review = next(orders, CommentStylistActivity.class);
        assertEquals("美发沙龙", text(review, R.id.tv_titlebar_title));
        assertEquals("Amy", text(review, R.id.tv_name));
        assertEquals("首席", text(review, R.id.tv_degree));
        // Tapping the third star gives member_score "3" in the stored review.
        tap(review.findViewById(R.id.sw_stylist_score).findViewById(R.id.ib_star3));
        type(review, R.id.aet_comment, "烫得很自然");
        tap(review, R.id.stub_right_button);
        waitUntil(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = lastReview();
        assertEquals("10004", stored.get("orderno").getAsString());
        assertEquals("3", stored.get("member_id").getAsString());
        assertEquals("3", stored.get("member_score").getAsString());
        // No picture was added, so "pics" is sent as an empty array, not left out.
        assertEquals(0, stored.getAsJsonArray("pics").size());
        assertEquals(110, orderStatus("10004"));
    }

    @Test
    public void theQrCodesOfMyPaidOrders() throws Exception {
        AppTestSupport.loginAs("tok-user-1");
        MineActivity mine = AccountTest.openMine();
        // The login button shows the user's name once the user has loaded; the QR button needs
        // that user.
        waitUntil(() -> text(mine, R.id.btn_login).equals("小明"));
        tap(mine, R.id.ib_barcode);
        QRCodeActivity qr = next(mine, QRCodeActivity.class);
        // The QR screen receives the signed-in user as a serializable "user" extra.
        assertEquals("1", ((UserBean) qr.getIntent().getSerializableExtra("user")).getId());
        ViewPager pager = qr.findViewById(R.id.view_pager);
        // Pages are built asynchronously, so both the adapter and a laid-out child are awaited.
        waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // the one paid order
        assertEquals(1, pager.getAdapter().getCount());
        View card = pager.getChildAt(0);
        assertEquals(Arrays.asList("发型师洗剪吹", "订单号：10002"), ViewDump.texts(card));
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_image)).getDrawable()).getBitmap();
        // Copies the ARGB pixels so ZXing can binarize them and decode the image back to its text,
        // here the order number.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("10002", new QRCodeReader().decode(scanned).getText());
    }

    @Test
    public void theQrCodeButtonAsksForALogin() {
        // This test never calls loginAs, so tapping the button meets no signed-in user.
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.ib_barcode);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        // No activity is started and the button stays shown, so the refusal does not leave the
        // page.
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertTrue(mine.findViewById(R.id.ib_barcode).isShown());
    }
}
