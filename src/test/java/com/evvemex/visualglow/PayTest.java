package com.evvemex.visualglow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.evvemex.visualglow.activity.AddAccountActivity;
import com.evvemex.visualglow.activity.MineActivity;
import com.evvemex.visualglow.activity.OneCardActivity;
import com.evvemex.visualglow.activity.PayActivity;
import com.evvemex.visualglow.activity.RefundActivity;
import com.evvemex.visualglow.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
 * The one-card from my page: its balance and top-up offers, a top-up paid by Alipay or
 * WeChat Pay, and the Alipay account for a refund.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {

    /** My page's 一卡通 (signed in as token), with the card and its offers loaded. */
    private static OneCardActivity openOneCard(String token) {
        AppTestSupport.loginAs(token);
        MineActivity mine = AccountTest.openMine();
        tap(mine, R.id.btn_one_card);
        OneCardActivity card = next(mine, OneCardActivity.class);
        waitUntil(() -> offers(card).getAdapter().getCount() > 0);
        return card;
    }

    private static ListView offers(OneCardActivity card) {
        return card.findViewById(R.id.mlv_charge_list);
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** A tap on the card's top-up offer at position: the pay screen. */
    private static PayActivity chooseOffer(OneCardActivity card, int position) {
        ListView list = offers(card);
        tap(list.getChildAt(position));
        return next(card, PayActivity.class);
    }

    private static JsonObject lastRecharge() {
        JsonArray all = SERVER.table("recharges");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * The recharge order that the pay screen's request made, waited for without running the main
     * looper: the app hears nothing of it (nor of the payment) until the test lets it.
     */
    private static JsonObject newRecharge(int before) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (SERVER.table("recharges").size() == before) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        return lastRecharge();
    }

    /** WeChat's answer to the app's pay request, delivered to the app's wxapi entry screen as WeChat does. */
    private static WXPayEntryActivity weChatAnswers(Activity from, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(from, args));
        return next(from, WXPayEntryActivity.class);
    }

    @Test
    public void myOneCardShowsItsBalanceAndTheTopUpOffers() {
        OneCardActivity card = openOneCard("tok-user-1");
        assertEquals("6688 0000 0000 0001", text(card, R.id.tv_account));
        // remain and the gift money together
        assertEquals("¥98.50", text(card, R.id.tv_remain));
        assertEquals("120", text(card, R.id.tv_point));
        assertEquals("小明", text(card, R.id.tv_name));
        assertEquals(View.VISIBLE, visibility(card, R.id.btn_cancel));
        assertEquals(View.GONE, visibility(card, R.id.iv_no_open));
        assertEquals(3, offers(card).getAdapter().getCount());
        assertTrue(ViewDump.texts(offers(card)).containsAll(java.util.Arrays.asList("充¥300", "送¥50")));

        // a user without a card sees the disabled one, and the same offers
        OneCardActivity none = openOneCard("tok-wechat-4");
        assertEquals("0000 0000 0000 0000", text(none, R.id.tv_account));
        assertEquals(View.VISIBLE, visibility(none, R.id.iv_no_open));
        assertEquals(View.GONE, visibility(none, R.id.btn_cancel));
        assertEquals(View.GONE, visibility(none, R.id.tv_remain));
        assertEquals(3, offers(none).getAdapter().getCount());
    }

    @Test
    public void topUpTheCardWithAlipay() throws InterruptedException {
        // a user without a card: the first top-up opens one
        OneCardActivity card = openOneCard("tok-stylist-2");
        PayActivity pay = chooseOffer(card, 0);
        assertEquals("¥100", text(pay, R.id.tv_pay_money));
        assertEquals("返¥10", text(pay, R.id.tv_gift_money));
        int before = SERVER.table("recharges").size();
        PayTask.setNextResult("9000");
        // the tap alone: no answer may reach the app before Alipay has told the backend
        pay.findViewById(R.id.btn_confirm).performClick();
        JsonObject order = newRecharge(before);
        assertEquals("alipay", order.get("channel").getAsString());
        assertEquals("2", order.get("user_id").getAsString());
        assertEquals(100f, order.get("amount").getAsFloat(), 0f);
        // Alipay tells the backend, and the app hears its answer
        assertTrue(SERVER.paid(order.get("orderid").getAsString()));
        waitUntil(pay::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        // the card screen reloads the card from the backend
        waitUntil(() -> text(card, R.id.tv_remain).equals("¥110.00"));
        assertEquals(View.GONE, visibility(card, R.id.iv_no_open));
        assertTrue(text(card, R.id.tv_account).startsWith("6688 0000 0000 "));
    }

    @Test
    public void topUpTheCardWithWeChatPay() {
        OneCardActivity card = openOneCard("tok-stylist-3");
        PayActivity pay = chooseOffer(card, 1);
        tap(pay, R.id.al_weixin);
        int before = SERVER.table("recharges").size();
        tap(pay, R.id.btn_confirm);
        waitUntil(() -> SERVER.table("recharges").size() > before);
        JsonObject order = lastRecharge();
        assertEquals("wxpay", order.get("channel").getAsString());
        assertEquals(300f, order.get("amount").getAsFloat(), 0f);
        // without the WeChat app nothing more happens until WeChat answers
        assertFalse(pay.isFinishing());
        assertTrue(SERVER.paid(order.get("orderid").getAsString()));
        WXPayEntryActivity entry = weChatAnswers(pay, 0);
        assertTrue(entry.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitUntil(pay::isFinishing);
        waitUntil(() -> text(card, R.id.tv_remain).equals("¥350.00"));
    }

    @Test
    public void unpaidTopUpsLeaveTheCardAsItWas() {
        OneCardActivity card = openOneCard("tok-user-1");
        String balance = text(card, R.id.tv_remain);
        PayActivity pay = chooseOffer(card, 2);
        // no method chosen: Alipay is chosen for the user
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_pay_ali)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_pay_weixin)).isChecked());
        ShadowToast.reset();
        tap(pay, R.id.btn_confirm);
        // the Alipay stand-in answers as a user who backs out
        waitUntil(() -> "取消支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", lastRecharge().get("channel").getAsString());
        assertFalse(pay.isFinishing());
        // WeChat answers that the payment failed
        tap(pay, R.id.al_weixin);
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_pay_ali)).isChecked());
        int before = SERVER.table("recharges").size();
        tap(pay, R.id.btn_confirm);
        waitUntil(() -> SERVER.table("recharges").size() > before);
        assertEquals("wxpay", lastRecharge().get("channel").getAsString());
        WXPayEntryActivity entry = weChatAnswers(pay, -1);
        assertTrue(entry.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // so does an answer that the code does not name, such as "unsupported"
        ShadowToast.reset();
        assertTrue(weChatAnswers(pay, -5).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, lastRecharge().get("paid").getAsInt());
        assertEquals(balance, text(card, R.id.tv_remain));
    }

    @Test
    public void addAnAlipayAccountForTheRefund() {
        OneCardActivity card = openOneCard("tok-user-1");
        tap(card, R.id.btn_cancel);
        RefundActivity refund = next(card, RefundActivity.class);
        assertEquals("¥88.50", text(refund, R.id.tv_refund_money));
        assertEquals("(已扣除重返金额10.00元)", text(refund, R.id.git_money));
        assertEquals(View.VISIBLE, visibility(refund, R.id.btn_add_account));
        assertEquals(View.GONE, visibility(refund, R.id.hsw_account));
        tap(refund, R.id.btn_add_account);
        AddAccountActivity add = next(refund, AddAccountActivity.class);
        // an empty account is refused before any request
        type(add, R.id.aet_account, "  ");
        tap(add, R.id.btn_add_account);
        assertEquals("请输入支付宝账户！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SERVER.table("accounts").size());
        type(add, R.id.aet_account, "xiaoming@example.com");
        tap(add, R.id.btn_add_account);
        waitUntil(add::isFinishing);
        assertEquals("添加支付宝账号成功！", ShadowToast.getTextOfLatestToast());
        // the refund screen reloads the account
        waitUntil(() -> text(refund, R.id.tv_account).equals("xiaoming@example.com"));
        assertEquals(View.GONE, visibility(refund, R.id.btn_add_account));
        assertEquals(View.VISIBLE, visibility(refund, R.id.hsw_account));
        JsonObject stored = SERVER.table("accounts").get(0).getAsJsonObject();
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("支付宝", stored.get("bank_name").getAsString());
        assertEquals("1", stored.get("type").getAsString());
        // 注销退款 only looks the account up again
        tap(refund, R.id.btn_refund);
        assertNull(shadowOf(refund).getNextStartedActivity());
        assertFalse(refund.isFinishing());
    }
}
