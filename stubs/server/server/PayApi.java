// Stands in for the app's backend API server: the one-card, its top-ups, withdrawal accounts, orders and their reviews.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.paged;

/**
 * userCardAllInfo, recharge, getWithdrawAccountByUserId, withdrawAccountEdit,
 * getUserOrder, newApi/PubShow. A top-up is an unpaid recharge order until the payment service
 * tells the backend it was paid (paid); then the card gets the money and the offer's gift.
 */
final class PayApi {
    private PayApi() {
    }

    static void register(StubServer s) {
        s.route("/pay/userCardAllInfo", PayApi::cardInfo);
        s.route("/pay/recharge", PayApi::recharge);
        s.route("/pay/getWithdrawAccountByUserId", PayApi::accounts);
        s.route("/pay/withdrawAccountEdit", PayApi::editAccount);
        s.route("/pay/getUserOrder", PayApi::orders);
        s.route("/newApi/PubShow", PayApi::review);
    }

    private static JsonObject needLogin() {
        return fail(0, "请先登录");
    }

    private static String uid(Req r) {
        return r.user.get("id").getAsString();
    }

    /** CardDetailBean: the user's card (none: not opened), the top-up offers and the VIP rights. */
    private static JsonObject cardInfo(Req r) {
        if (r.user == null) return needLogin();
        JsonObject data = new JsonObject();
        JsonObject card = r.db.find("cards", "user_id", uid(r));
        if (card != null) {
            JsonObject c = card.deepCopy();
            c.remove("user_id");
            data.add("cardInfo", c);
        }
        data.add("activityList", r.db.list("charge_offers").deepCopy());
        data.add("vipRight", r.db.list("vip_rights").deepCopy());
        return ok(data);
    }

    /**
     * A recharge order for offer activity_id, paid by channel alipay (AliPayBean: the order string
     * for the Alipay SDK) or wxpay (WxPayBean: the fields of WeChat's PayReq).
     */
    private static JsonObject recharge(Req r) {
        if (r.user == null) return needLogin();
        JsonObject offer = r.db.find("charge_offers", "id", r.get("activity_id"));
        if (offer == null) return fail(0, "充值活动不存在");
        String channel = r.get("channel", "");
        if (!channel.equals("alipay") && !channel.equals("wxpay")) return fail(0, "不支持的支付方式");
        String orderid = String.format("CZ%04d", r.db.list("recharges").size() + 1);
        float amount = offer.get("money").getAsFloat();
        r.db.record("recharges", "orderid", orderid, "user_id", uid(r), "channel", channel, "amount", amount,
                "gift", offer.get("gift_money").getAsFloat(), "activity_id", offer.get("id").getAsString(), "paid", 0);
        JsonObject data = new JsonObject();
        if (channel.equals("alipay")) {
            data.addProperty("orderid", orderid);
            data.addProperty("orderString", "out_trade_no=" + orderid + "&total_amount=" + String.format("%.2f", amount)
                    + "&subject=" + URLEncoder.encode("一卡通充值", StandardCharsets.UTF_8));
        } else {
            data.addProperty("appid", "YOUR_WX_APP_ID");
            data.addProperty("partnerid", "1900000109");
            data.addProperty("prepayid", "wx" + orderid);
            data.addProperty("pkg", "Sign=WXPay");
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", "stub-sign-" + orderid);
        }
        return ok(data);
    }

    /** The payment service's notice that recharge order orderid was paid: the card (opened if need be) gets it. */
    static boolean paid(Store db, String orderid) {
        JsonObject order = db.find("recharges", "orderid", orderid);
        if (order == null || order.get("paid").getAsInt() == 1) return false;
        order.addProperty("paid", 1);
        String user = order.get("user_id").getAsString();
        JsonObject card = db.find("cards", "user_id", user);
        if (card == null) {
            card = db.record("cards", "id", String.format("6688 0000 0000 %04d", db.list("cards").size() + 1),
                    "user_id", user, "point", 0, "remain", 0, "remain_gift", 0, "status", 1);
            card.remove("time");
        }
        card.addProperty("remain", card.get("remain").getAsFloat() + order.get("amount").getAsFloat());
        card.addProperty("remain_gift", card.get("remain_gift").getAsFloat() + order.get("gift").getAsFloat());
        return true;
    }

    /** AccountBean list: the user's withdrawal accounts, the latest first. */
    private static JsonObject accounts(Req r) {
        if (r.user == null) return needLogin();
        JsonArray out = new JsonArray();
        JsonArray all = r.db.list("accounts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (a.get("user_id").getAsString().equals(uid(r))) out.add(a.deepCopy());
        }
        return ok(out);
    }

    /** Adds (id 0) or changes (id) a withdrawal account: type (1 Alipay), bank_name, bank_account; DataBean.status 1. */
    private static JsonObject editAccount(Req r) {
        if (r.user == null) return needLogin();
        String account = r.get("bank_account", "").trim();
        if (account.isEmpty()) return fail(0, "请输入账户");
        JsonObject a;
        if (r.num("id", 0) == 0) {
            a = r.db.record("accounts", "id", String.valueOf(r.db.list("accounts").size() + 1), "user_id", uid(r));
        } else {
            a = r.db.find("accounts", "id", r.get("id"));
            if (a == null || !a.get("user_id").getAsString().equals(uid(r))) return fail(0, "账户不存在");
        }
        a.addProperty("type", r.get("type", "1"));
        a.addProperty("bank_name", r.get("bank_name", ""));
        a.addProperty("bank_account", account);
        return ok(null);
    }

    /** OrderBean: the order with its shop and its stylist (when one was assigned). */
    private static JsonObject order(Req r, JsonObject o) {
        JsonObject out = o.deepCopy();
        out.remove("user_id");
        JsonObject shop = r.db.find("shops", "id", o.get("shopid").getAsString());
        if (shop != null) out.add("shopInfo", shop.deepCopy());
        JsonObject barber = r.db.find("barbers", "id", o.get("assign_shop_barber_id").getAsString());
        if (barber != null) out.add("assignShopBarberInfo", barber.deepCopy());
        return out;
    }

    /** The user's orders, newest first, of the statuses in `status` (a list like "10,50"; none: all); paged by pages. */
    private static JsonObject orders(Req r) {
        if (r.user == null) return needLogin();
        String status = r.get("status", "");
        List<String> wanted = Arrays.asList(status.split(","));
        JsonArray out = new JsonArray();
        JsonArray all = r.db.list("orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (!o.get("user_id").getAsString().equals(uid(r))) continue;
            if (!status.isEmpty() && !wanted.contains(o.get("status").getAsString())) continue;
            out.add(order(r, o));
        }
        return paged(r.db, out, r.num("page", 1));
    }

    /**
     * The review of an order waiting for one (status 100): scores, comment, pictures (pics[]) or a
     * video with its thumb; the order is then done (110).
     */
    private static JsonObject review(Req r) {
        if (r.user == null) return needLogin();
        JsonObject order = r.db.find("orders", "id", r.get("orderno"));
        if (order == null || !order.get("user_id").getAsString().equals(uid(r))) return fail(0, "订单不存在");
        if (order.get("status").getAsInt() != 100) return fail(0, "该订单不能评价");
        String comment = r.get("comment", "").trim();
        if (comment.isEmpty()) return fail(0, "请填写评价内容");
        JsonObject review = r.db.record("reviews", "id", String.valueOf(r.db.list("reviews").size() + 1),
                "user_id", uid(r), "shop_id", r.get("shop_id"), "member_id", r.get("member_id"), "orderno", r.get("orderno"),
                "t_score", r.get("t_score"), "xg_score", r.get("xg_score"), "fw_score", r.get("fw_score"),
                "hj_score", r.get("hj_score"), "member_score", r.get("member_score"), "comment", comment, "time", Store.now());
        JsonArray pics = new JsonArray();
        for (String url : r.files.getOrDefault("pics[]", Collections.emptyList())) pics.add(url);
        review.add("pics", pics);
        for (String k : new String[]{"video", "video_thumb"}) {
            List<String> f = r.files.get(k);
            if (f != null && !f.isEmpty()) review.addProperty(k, f.get(0));
        }
        order.addProperty("status", 110);
        JsonObject out = ok(null);
        out.addProperty("msg", "评价成功");
        out.addProperty("message", "评价成功");
        return out;
    }
}
