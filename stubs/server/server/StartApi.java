// Stands in for the app's backend API server: the start-up calls (statistics, splash image, current user).
package server;

import com.google.gson.JsonObject;

import static server.StubServer.fail;
import static server.StubServer.ok;

/** new_user_v01, phone_model, boot_v01, UVPV, ShowWelcome, userinfo. */
final class StartApi {
    private StartApi() {
    }

    static void register(StubServer s) {
        s.route("/product/new_user_v01", StartApi::newUser);
        s.route("/product/phone_model", StartApi::phoneModel);
        s.route("/product/boot_v01", StartApi::boot);
        s.route("/newApi/UVPV", StartApi::uvpv);
        s.route("/product/ShowWelcome", r -> ok(r.db.db.getAsJsonObject("welcome").deepCopy()));
        s.route("/product/userinfo", StartApi::userinfo);
    }

    /** The device row of deviceno, created on first sight; null when the request has none. */
    private static JsonObject device(Req r) {
        String no = r.get("deviceno", r.get("device_no"));
        if (no == null) return null;
        JsonObject d = r.db.find("devices", "deviceno", no);
        if (d == null) d = r.db.record("devices", "deviceno", no, "new_user", 0);
        for (String k : new String[]{"platform", "channel", "versions", "model"}) {
            if (r.get(k) != null) d.addProperty(k, r.get(k));
        }
        return d;
    }

    /** Legacy statistics reply: BaseStatisticResponse reads status/message. */
    private static JsonObject noDevice() {
        return fail(0, "缺少设备号");
    }

    private static JsonObject newUser(Req r) {
        JsonObject d = device(r);
        if (d == null) return noDevice();
        d.addProperty("new_user", 1);
        return ok(null);
    }

    private static JsonObject phoneModel(Req r) {
        return device(r) == null ? noDevice() : ok(null);
    }

    /** Records a boot (device, or mobile / social_id after a login) and answers data.bid (numeric). */
    private static JsonObject boot(Req r) {
        device(r);
        int bid = r.db.list("boots").size() + 1;
        r.db.record("boots", "bid", bid, "deviceno", r.get("deviceno"), "mobile", r.get("mobile"),
                "social_id", r.get("social_id"), "type", r.get("type"), "platform", r.get("platform"),
                "user_id", r.user == null ? null : r.user.get("id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("bid", bid);
        return ok(data);
    }

    /** Page view: type (-1 home, 2 UShow, 3 master, 5 stylist, ...), id optional ("0"). */
    private static JsonObject uvpv(Req r) {
        if (r.get("type") == null) return fail(0, "缺少参数type");
        r.db.record("page_views", "id", r.get("id", "0"), "type", r.get("type"), "viewer", r.viewer());
        return ok(null);
    }

    /** The user of the token, token included; -1 + "未能找到该账号!" makes the app log out. */
    private static JsonObject userinfo(Req r) {
        return r.user == null ? fail(-1, "未能找到该账号!") : ok(r.db.selfUser(r.user));
    }
}
