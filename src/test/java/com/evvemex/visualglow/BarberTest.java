/*
 * Drives one booking journey through Robolectric against the seeded backend. It opens shop 0's
 * detail, taps the first barber, and checks the barber page's profile row and review row. Booking
 * is tried first signed out, which only starts the login screen. After AppTestSupport.loginAs, the
 * same button starts BarberOrderActivity, with the barber carried as a serialized StylistBean. The
 * order screen is built from that intent, and the test then checks its time picker, the dialog
 * opened by the pay button and the intent started by the pay-style row.
 */
package com.evvemex.visualglow;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.visualglow.activity.BarberActivity;
import com.evvemex.visualglow.activity.BarberOrderActivity;
import com.evvemex.visualglow.activity.LoginActivity;
import com.evvemex.visualglow.activity.PayStyleActivity;
import com.evvemex.visualglow.activity.ShopDetailActivity;
import com.evvemex.visualglow.bean.StylistBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.evvemex.visualglow.AppTestSupport.waitUntil;
import static com.evvemex.visualglow.StylistTest.list;
import static com.evvemex.visualglow.StylistTest.open;
import static com.evvemex.visualglow.StylistTest.row;
import static com.evvemex.visualglow.StylistTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A barber of a shop: their page (services, reviews) and booking them (signed in), with the
 * time picker, the one-card pay sheet and the choice of pay style.
 */
@RunWith(RobolectricTestRunner.class)
public class BarberTest extends AppTest {

    @Test
    public void aBarbersPageShowsTheirServicesAndReviewsAndBooksThemSignedIn() {
        ShopDetailActivity shop = ShopBookTest.openShop(0);
        // The barbers are in a nested RecyclerView inside row 0 of the shop's refresh list, so the
        // outer row is fetched before rv_barber is looked up in it.
        RecyclerView barbers = row(list(shop.findViewById(R.id.refreshLayout)), 0).findViewById(R.id.rv_barber);
        row(barbers, 0).performClick();
        // The click only records a started intent; open, from StylistTest, is what gives the test
        // a BarberActivity whose views it can read.
        BarberActivity barber = open(shop, BarberActivity.class);
        RecyclerView page = list(barber.findViewById(R.id.refreshLayout));
        // Waits for at least two rows (the profile and a review) and a bound name in row 0,
        // because the checks below read both rows.
        waitUntil(() -> page.getAdapter().getItemCount() > 1 && text(row(page, 0), R.id.tv_name).length() > 0);
        // The strings keep the spacing the page renders, such as four spaces after each tag and
        // between title and booking count, so containsAll must match them exactly.
        assertTrue(ViewDump.texts(row(page, 0)).containsAll(Arrays.asList("Tony", "总监    30人预约", "#短发    #染烫    ",
                "十年剪发经验", "剪发", "总监精剪", "¥88.00", "染发", "时尚染发", "¥388.00")));
        assertTrue(ViewDump.texts(row(page, 1)).containsAll(Arrays.asList("小明", "Tony老师剪得很用心，发型很满意")));

        // Signed out, the order button starts LoginActivity instead of booking.
        // getNextStartedActivity removes that intent from the queue, so the second tap's intent is
        // read fresh below.
        AccountTest.tap(barber, R.id.btn_order);
        assertEquals(LoginActivity.class.getName(), shadowOf(barber).getNextStartedActivity().getComponent().getClassName());
        // Stores the token and saves the user the backend returns, after which the same button
        // proceeds to booking.
        AppTestSupport.loginAs("tok-user-1");
        AccountTest.tap(barber, R.id.btn_order);
        Intent booking = shadowOf(barber).getNextStartedActivity();
        assertEquals("Tony", ((StylistBean) booking.getSerializableExtra("stylist_data")).getNickname());
        // Robolectric does not launch started activities, so the order screen is built by hand
        // from the recorded intent and its stylist_data extra.
        BarberOrderActivity order = Robolectric.buildActivity(BarberOrderActivity.class, booking).setup().get();
        View picker = order.findViewById(R.id.order_time);
        // The day buttons get their text only once the picker has loaded, so the month label is
        // read after btn_day1 is filled.
        waitUntil(() -> text(picker, R.id.btn_day1).length() > 0);
        // Only the suffix is checked, so the assertion does not depend on which month the test
        // runs in.
        assertTrue(text(picker, R.id.tv_month).endsWith("月 "));

        // The pay button shows a dialog rather than starting a screen, so the dialog is read from
        // ShadowDialog.
        order.findViewById(R.id.btn_pay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(ViewDump.texts(sheet.getWindow().getDecorView()).contains("一卡通支付"));
        sheet.dismiss();
        order.findViewById(R.id.al_pay_style).performClick();
        Intent styles = shadowOf(order).getNextStartedActivity();
        assertEquals(PayStyleActivity.class.getName(), styles.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so reading 1 shows the order screen put pay_type into
        // the intent.
        assertEquals(1, styles.getIntExtra("pay_type", 0));
    }
}
