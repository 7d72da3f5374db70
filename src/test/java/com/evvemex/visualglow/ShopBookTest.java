/*
 * Robolectric tests of booking a shop's service. The helpers chain from one screen to the next:
 * openShop reaches ShopDetailActivity through ShopFindTest.openShops, orderButton finds a
 * service's button in the page header, book opens ConfirmOrderActivity and waits for its data, and
 * pickTime chooses a day and hour. These helpers are package-level so other test classes can reuse
 * them; ShopShowTest, for one, uses openShop. Tests check the orders table that SERVER records, by
 * its row count and by lastOrder's fields.
 */
package com.evvemex.visualglow;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvemex.visualglow.activity.BarberShopActivity;
import com.evvemex.visualglow.activity.ConfirmOrderActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.MineOrderActivity;
import com.evvemex.visualglow.activity.PayStyleActivity;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.adapter.MineOrderAdapter;
import com.evvemex.visualglow.bean.OrderBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zeus.core.ui.widget.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evvemex.visualglow.AccountTest.tap;
import static com.evvemex.visualglow.AppTestSupport.SERVER;
import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.StylistTest.list;
import static com.evvemex.visualglow.StylistTest.open;
import static com.evvemex.visualglow.StylistTest.row;
import static com.evvemex.visualglow.StylistTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's page, booking one of its services (day, hour, contact) and paying; the booking's
 * checks and its login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBookTest extends AppTest {

    /** Home -> Discover -> 理发店 -> the shop at position, with its header filled. */
    static ShopDetailActivity openShop(int position) {
        // Goes through the real list, so the shop's id comes from the clicked row and is never
        // built by hand.
        BarberShopActivity shops = ShopFindTest.openShops();
        row(list(shops.findViewById(R.id.refreshLayout)), position).performClick();
        ShopDetailActivity shop = open(shops, ShopDetailActivity.class);
        RecyclerView list = list(shop.findViewById(R.id.refreshLayout));
        // Row 0 is the header. Waiting for more than one item and a non-empty name ensures both
        // the header and at least one further row have been bound.
        waitUntil(() -> list.getAdapter().getItemCount() > 1 && text(row(list, 0), R.id.tv_name).length() > 0);
        return shop;
    }

    /** The 预约 button of the shop page's service at position (in the first process's tab). */
    static View orderButton(ShopDetailActivity shop, int position) {
        // The services form a ListView nested inside header row 0. It is measured and laid out at
        // 480x2000 so getChildAt returns children. That index counts laid-out children, so it
        // matches the service position only while the list starts at its top.
        ListView services = row(list(shop.findViewById(R.id.refreshLayout)), 0).findViewById(R.id.listView);
        services.measure(0, 0);
        services.layout(0, 0, 480, 2000);
        return services.getChildAt(position).findViewById(R.id.btn_order);
    }

    /** The booking screen of service position, with its days loaded. */
    static ConfirmOrderActivity book(ShopDetailActivity shop, int position) {
        orderButton(shop, position).performClick();
        ConfirmOrderActivity order = open(shop, ConfirmOrderActivity.class);
        // Both the first day button's text and the balance come from loading, so the screen is
        // only usable once both are non-empty.
        waitUntil(() -> text(order.findViewById(R.id.shop_time), R.id.btn_day1).length() > 0
                && text(order.getWindow().getDecorView(), R.id.tv_balance).length() > 0);
        return order;
    }

    /** The second day shown (never today, whose past hours are off) at hour 10. */
    static void pickTime(View root) {
        root.findViewById(R.id.btn_day2).performClick();
        // Hour 10 is what later shows as "10:00" and is stored as reserve_time 10.
        root.findViewById(R.id.rb_10).performClick();
    }

    static JsonObject lastOrder() {
        // Assumes new orders are appended; on an empty table the get(-1) call throws.
        JsonArray all = SERVER.table("orders");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void aShopPageBooksAServiceWhichIsStoredUnpaidAndPaidByAlipay() {
        // Logged in first; without a login the booking button opens the login screen instead, as
        // the second test shows.
        AppTestSupport.loginAs("tok-user-1");
        ShopDetailActivity shop = openShop(0);
        RecyclerView list = list(shop.findViewById(R.id.refreshLayout));
        // containsAll checks presence, not order, so the header's layout order is free.
        assertTrue(ViewDump.texts(row(list, 0)).containsAll(Arrays.asList("剪艺造型", "4.8分", "效果:4.9  态度:4.7  环境:4.6",
                "营业时间：09:00-21:00", "门店环境（2）", "发型作品（1）", "Tony", "剪发", "染发", "总监精剪", "发型师: 总监",
                "¥88.00", "¥78.00", "20人买过", "发型师洗剪吹")));
        // the reviews, newest first
        assertEquals(Arrays.asList("微信用户", "2024-01-26", "4分", "环境不错，价格实惠"), ViewDump.texts(row(list, 1)));
        assertTrue(ViewDump.texts(row(list, 2)).containsAll(Arrays.asList("小明", "5分", "Tony老师剪得很用心，发型很满意")));

        // Service 0's prices are ¥88.00 and ¥78.00.
        ConfirmOrderActivity order = book(shop, 0);
        View page = order.getWindow().getDecorView();
        // With the default 一卡通 payment, the discounted price applies: 88 - 78 = 10 gives "已优惠10元",
        // and the button shows ¥78.
        assertTrue(ViewDump.texts(page).containsAll(Arrays.asList("剪艺造型", "总监精剪", "一卡通", "余额88.50元",
                "¥78.00", "已优惠10元", "¥78 立即支付")));
        // 支付方式 -> 支付宝
        order.findViewById(R.id.al_pay_style).performClick();
        // getNextStartedActivity removes the intent from the queue. It carries pay_type 1, which
        // stands for the current payment, 一卡通.
        Intent styles = shadowOf(order).getNextStartedActivity();
        assertEquals(1, styles.getIntExtra("pay_type", 0));
        // Robolectric does not start activities by itself, so the payment screen is built from the
        // captured intent.
        PayStyleActivity style = Robolectric.buildActivity(PayStyleActivity.class, styles).setup().get();
        style.findViewById(R.id.al_pay_ali).performClick();
        style.findViewById(R.id.btn_conform).performClick();
        assertTrue(style.isFinishing());
        assertEquals("支付宝", text(page, R.id.tv_pay_type));
        // With Alipay the discount no longer applies, so the button shows the full ¥88 instead of
        // ¥78.
        assertEquals("¥88 立即支付", text(page, R.id.btn_pay));

        pickTime(page);
        // The shown time ends in a comma, two spaces and the hour.
        assertTrue(text(page, R.id.tv_order_time).endsWith(",  10:00"));
        ((TextView) order.findViewById(R.id.aet_person_name)).setText("小明");
        ((TextView) order.findViewById(R.id.aet_person_phone)).setText("13800000001");
        // The count is taken just before paying, so exactly one new row is expected.
        int orders = SERVER.table("orders").size();
        order.findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> SERVER.table("orders").size() == orders + 1);
        JsonObject booked = lastOrder();
        assertEquals("1", booked.get("user_id").getAsString());
        assertEquals("1", booked.get("shopid").getAsString());
        // The service ids are stored with a trailing comma.
        assertEquals("1,", booked.get("projectids").getAsString());
        assertEquals("总监精剪", booked.get("title").getAsString());
        assertEquals(10, booked.get("reserve_time").getAsInt());
        // The order stores Alipay as pay_type "2", while the payment screen was opened with 1 for
        // the card.
        assertEquals("2", booked.get("pay_type").getAsString());
        assertEquals("13800000001", booked.get("contact_phone").getAsString());
        // the Alipay stand-in answers cancelled: the booking stays unpaid, first in my orders
        ShopFindTest.settle();
        // Status 10 marks the booking as still unpaid.
        assertEquals(10, lastOrder().get("status").getAsInt());
        MineOrderActivity mine = Robolectric.buildActivity(MineOrderActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives its first page's
        // fragment, here the list of all orders.
        Fragment all = mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.fvp_viewpager + ":0");
        RecyclerView mineList = ((RefreshLayout) all.getView()).getRecyclerView();
        waitUntil(() -> mineList.getAdapter().getItemCount() > 0);
        // The newest booking must be first in the list.
        OrderBean first = ((MineOrderAdapter) mineList.getAdapter()).getData().get(0);
        assertEquals(booked.get("id").getAsString(), first.getId());
        assertEquals("总监精剪", first.getTitle());
    }

    @Test
    public void bookingNeedsALoginAnHourAContactNameAndAMobile() {
        ShopDetailActivity shop = openShop(0);
        orderButton(shop, 0).performClick();
        // Without a login, the 预约 button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.loginAs("tok-user-1");
        // Service 1 is booked here, so nothing depends on service 0.
        ConfirmOrderActivity order = book(shop, 1);
        View page = order.getWindow().getDecorView();
        int orders = SERVER.table("orders").size();
        // The checks run in a fixed order: hour, then contact name, then mobile. Each tap stops at
        // the first unmet check.
        tap(order, R.id.btn_pay);
        assertEquals("去选择预约时间点！", ShadowToast.getTextOfLatestToast());
        pickTime(page);
        tap(order, R.id.btn_pay);
        assertEquals("请填写联系人姓名！", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.aet_person_name)).setText("小明");
        ((TextView) order.findViewById(R.id.aet_person_phone)).setText("1380000");
        // A seven-digit number fails the mobile check.
        tap(order, R.id.btn_pay);
        assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
        // After half a second with no new row, none of the refused bookings reached the backend.
        ShopFindTest.settle();
        assertEquals(orders, SERVER.table("orders").size());
    }
}
